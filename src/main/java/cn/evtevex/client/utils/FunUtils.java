/*
 * Static helpers for blank-text checks and for turning date strings into epoch milliseconds and
 * back; each call builds its own SimpleDateFormat, which uses the device's default time zone.
 */
package cn.evtevex.client.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FunUtils {

	public static boolean isBlankOrNull(String str) {
		return CheckUtils.isBlankOrNull(str);
	}

	/**
	 * 输入框内容去掉首尾空格，为空时返回默认值
	 */
	public static String isBlankOrNullTo(CharSequence text, String defValue) {
		// Null is checked before toString, so a null CharSequence never reaches CheckUtils.
		if (text == null || isBlankOrNull(text.toString())) {
			return defValue;
		}
		return text.toString().trim();
	}

	/**
	 * 日期选择的 "2016-6-1" 转为毫秒，格式不对时返回null
	 */
	public static Long getTime(String date) {
		try {
			// The single-letter month and day fields also read two digits, so "2016-06-01" parses
			// too; the result is local midnight of that day.
			return new SimpleDateFormat("yyyy-M-d").parse(date).getTime();
		} catch (ParseException e) {
			return null;
		}
	}

	/** 毫秒转为 "2016-06-01" */
	public static String getStandardTime(long time) {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
	}

	/** 毫秒转为 "2016-06-01 08:05" */
	public static String getStandardTimedata(long time) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
	}

	/** 毫秒转为 "16-06-01"，空时为"" */
	public static String shortTime(Long time) {
		if (time == null) {
			return "";
		}
		return new SimpleDateFormat("yy-MM-dd").format(new Date(time));
	}
}
