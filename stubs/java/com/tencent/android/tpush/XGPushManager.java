// Stand-in for Tencent XG push's XGPushManager (a push service): registration always succeeds with this install's token.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * Stores a random token once, then posts it with flag 0 to the callback on the main thread,
 * ignoring the account.
 */
public class XGPushManager {

	public static void registerPush(Context context) {
		registerPush(context, null, null);
	}

	public static void registerPush(Context context, XGIOperateCallback callback) {
		registerPush(context, null, callback);
	}

	public static void registerPush(Context context, String account, final XGIOperateCallback callback) {
		SharedPreferences prefs = XGPushConfig.prefs(context);
		if (prefs.getString("token", null) == null)
			prefs.edit().putString("token", UUID.randomUUID().toString().replace("-", "")).commit();
		final String token = prefs.getString("token", null);
		if (callback != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				public void run() {
					callback.onSuccess(token, 0);
				}
			});
		}
	}
}
