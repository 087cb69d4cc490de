/*
 * Returns the device's Android API level.
 */
package cn.evtevex.client.utils;

import android.os.Build;

public class SDkVersion {

	public static int getsdkVersion() {
		return Build.VERSION.SDK_INT;
	}
}
