/*
 * Horizontal AdapterView that creates one child per adapter item, with no view reuse, lays them
 * side by side shifted left by mOffsetX, and scrolls by changing that offset from drag gestures.
 * setAdapter and every data change rebuild all children through fillViews. onLayout clamps the
 * offset to the content width. Taps are hit-tested against the children and reported through
 * performItemClick, with the child index as position.
 */
package cn.evtevex.client.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/* 横向排列条目的列表，可左右拖动，点击条目回调OnItemClickListener */
public class HorizontialListView extends AdapterView<ListAdapter> {
	private ListAdapter mAdapter;
	/**
	 * onScroll can push this past either end; only the next onLayout brings it back into range.
	 */
	private int mOffsetX;
	private GestureDetector mGesture;

	private DataSetObserver mObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			fillViews();
		}

		@Override
		public void onInvalidated() {
			fillViews();
		}
	};

	public HorizontialListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// Claiming ACTION_DOWN lets the detector go on to report scrolls and taps for the
				// same gesture.
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// distanceX is positive when the finger moves left, which raises the offset and
				// shifts the content left.
				mOffsetX += (int) distanceX;
				requestLayout();
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				for (int i = 0; i < getChildCount(); i++) {
					View child = getChildAt(i);
					if (e.getX() >= child.getLeft() && e.getX() < child.getRight()
							&& e.getY() >= child.getTop() && e.getY() < child.getBottom()) {
						// The child index equals the adapter position because fillViews adds every
						// item in order.
						performItemClick(child, i, mAdapter.getItemId(i));
						return true;
					}
				}
				return false;
			}
		});
	}

	@Override
	public ListAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mObserver);
		}
		mAdapter = adapter;
		if (mAdapter != null) {
			mAdapter.registerDataSetObserver(mObserver);
		}
		mOffsetX = 0;
		fillViews();
	}

	private void fillViews() {
		removeAllViewsInLayout();
		for (int i = 0; mAdapter != null && i < mAdapter.getCount(); i++) {
			// With a null convertView, every item view is created fresh on each rebuild.
			View child = mAdapter.getView(i, null, this);
			LayoutParams lp = child.getLayoutParams();
			addViewInLayout(child, -1, lp != null ? lp : generateDefaultLayoutParams(), true);
		}
		requestLayout();
		invalidate();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			LayoutParams lp = child.getLayoutParams();
			// Children with a positive width get exactly that; wrap-content and match-parent
			// widths are measured unconstrained.
			child.measure(lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
					: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					getChildMeasureSpec(heightMeasureSpec, 0, lp.height));
			height = Math.max(height, child.getMeasuredHeight());
		}
		// Width comes from the parent's spec and height from the tallest child.
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		int total = 0;
		for (int i = 0; i < getChildCount(); i++) {
			total += getChildAt(i).getMeasuredWidth();
		}
		// Example: children 500 px wide in a 300 px view allow offsets from 0 to 200; if the
		// children are narrower than the view, the bound is negative and the offset becomes 0.
		mOffsetX = Math.max(0, Math.min(mOffsetX, total - (right - left)));
		int x = -mOffsetX;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
			x += child.getMeasuredWidth();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Children see each event first; the detector then gets it too, so a drag that starts on a
		// clickable child still scrolls.
		boolean handled = super.dispatchTouchEvent(ev);
		return mGesture.onTouchEvent(ev) || handled;
	}
}
