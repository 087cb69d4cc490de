/*
 * ListView measured with a very large AT_MOST height, so it grows to show all its rows instead of
 * scrolling.
 */
package cn.evtevex.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/* 显示全部条目的ListView，放在ScrollView中使用 */
public class MyListview extends ListView {

	public MyListview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 still fits the size bits of a MeasureSpec, whose top two bits
		// hold the mode.
		super.onMeasure(widthMeasureSpec,
				MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
