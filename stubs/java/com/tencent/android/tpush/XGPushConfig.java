// Stand-in for Tencent XG push's XGPushConfig: the device token, made at the first registration and kept for the install.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;

public class XGPushConfig {

	public static void enableDebug(Context context, boolean debug) {
	}

	public static String getToken(Context context) {
		return prefs(context).getString("token", null);
	}

	static SharedPreferences prefs(Context context) {
		return context.getApplicationContext().getSharedPreferences("xg_push_stand_in", Context.MODE_PRIVATE);
	}
}
