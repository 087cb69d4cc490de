// Stand-in for the SlidingMenu library's SlidingMenu: a left menu lying under the content, which slides aside to show it.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Lays the menu under the content, and showMenu slides the content right to leave a strip of width
 * behindOffset; slide() decides from each touch whether to open the menu, close it or let the
 * touch pass, with showing and tracking kept across events.
 */
public class SlidingMenu extends FrameLayout {

	public static final int LEFT = 0;
	public static final int TOUCHMODE_MARGIN = 0;
	public static final int TOUCHMODE_NONE = 2;

	private FrameLayout behind;
	private FrameLayout above;
	private int behindOffset;
	private int touchModeAbove = TOUCHMODE_MARGIN;
	private boolean showing;
	private boolean tracking;
	private float downX;
	private int touchSlop;
	private int margin;

	public SlidingMenu(Context context) {
		super(context);
		behind = new FrameLayout(context);
		behind.setVisibility(INVISIBLE);
		above = new FrameLayout(context);
		addView(behind);
		addView(above);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		margin = (int) (48 * context.getResources().getDisplayMetrics().density);
	}

	public void setMenu(View view) {
		behind.removeAllViews();
		behind.addView(view);
	}

	public void setContent(View view) {
		above.removeAllViews();
		above.addView(view);
	}

	// only a left menu is made here
	public void setMode(int mode) {
	}

	public void setTouchModeAbove(int mode) {
		touchModeAbove = mode;
	}

	public void setBehindOffset(int offset) {
		behindOffset = offset;
		behind.setPadding(0, 0, offset, 0);
	}

	public boolean isMenuShowing() {
		return showing;
	}

	public void toggle() {
		if (showing)
			showContent();
		else
			showMenu();
	}

	public void showMenu() {
		showing = true;
		behind.setVisibility(VISIBLE);
		above.animate().translationX(getWidth() - behindOffset).setDuration(250);
	}

	public void showContent() {
		showing = false;
		above.animate().translationX(0).setDuration(250).withEndAction(new Runnable() {
			public void run() {
				if (!showing)
					behind.setVisibility(INVISIBLE);
			}
		});
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return slide(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return slide(ev) || tracking;
	}

	// a swipe from the edge (TOUCHMODE_MARGIN) opens the menu; a swipe or a tap on the content's strip closes it
	private boolean slide(MotionEvent ev) {
		float x = ev.getX();
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = x;
			tracking = showing ? x >= getWidth() - behindOffset : touchModeAbove == TOUCHMODE_MARGIN && x <= margin;
			break;
		case MotionEvent.ACTION_MOVE:
			if (tracking && (showing ? downX - x : x - downX) > touchSlop) {
				tracking = false;
				toggle();
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (tracking && showing) {
				tracking = false;
				showContent();
				return true;
			}
			tracking = false;
			break;
		case MotionEvent.ACTION_CANCEL:
			tracking = false;
			break;
		}
		return false;
	}
}
