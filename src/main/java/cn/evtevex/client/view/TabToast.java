/*
 * Shows a Toast at once, with a short duration unless a duration is given.
 */
package cn.evtevex.client.view;

import android.content.Context;
import android.widget.Toast;

/* 直接显示的Toast，调用者不必再show() */
public class TabToast {

	public static void makeText(Context context, String text) {
		makeText(context, text, Toast.LENGTH_SHORT);
	}

	public static void makeText(Context context, String text, int duration) {
		Toast.makeText(context, text, duration).show();
	}
}
