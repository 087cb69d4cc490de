/*
 * Typed static getters and putters over one private SharedPreferences file; every put opens its
 * own editor and commits synchronously, so the value is written to disk before the call returns.
 */
package cn.evtevex.client.utils;

import android.content.Context;
import android.content.SharedPreferences;

/* 应用配置，全部保存在一个sharedpreference文件中 */
public class SharedPreUtil {
	/**
	 * Every method reaches the file through sp(), so changing this name makes all earlier saved
	 * values unreachable.
	 */
	private static final String NAME = "config";

	private static SharedPreferences sp(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static boolean getBoolean(Context context, String key, boolean defValue) {
		return sp(context).getBoolean(key, defValue);
	}

	public static void putBoolean(Context context, String key, boolean value) {
		// Several puts in a row are separate commits, each writing the file again; the boolean
		// that commit returns is not passed on.
		sp(context).edit().putBoolean(key, value).commit();
	}

	public static int getInt(Context context, String key, int defValue) {
		return sp(context).getInt(key, defValue);
	}

	public static void putInt(Context context, String key, int value) {
		sp(context).edit().putInt(key, value).commit();
	}

	public static long getLong(Context context, String key, long defValue) {
		return sp(context).getLong(key, defValue);
	}

	public static void putLong(Context context, String key, long value) {
		sp(context).edit().putLong(key, value).commit();
	}

	public static void putFloat(Context context, String key, float value) {
		sp(context).edit().putFloat(key, value).commit();
	}

	public static String getString(Context context, String key, String defValue) {
		return sp(context).getString(key, defValue);
	}

	public static void putString(Context context, String key, String value) {
		sp(context).edit().putString(key, value).commit();
	}
}
