/*
 * Lazily created process-wide singleton that records opened activities on a stack; getInstance is
 * synchronized so concurrent first callers share one instance.
 */
package cn.evtevex.client.utils;

import android.app.Activity;

import java.util.Stack;

/* 打开的Activity堆栈 */
public class AppStackUtil {
	private static AppStackUtil instance;
	private Stack<Activity> activityStack = new Stack<Activity>();

	private AppStackUtil() {
	}

	public static synchronized AppStackUtil getInstance() {
		if (instance == null) {
			instance = new AppStackUtil();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		activityStack.add(activity);
	}
}
