/*
 * ListView with a pull-down header that triggers refresh and a pull-up footer that triggers
 * load-more. onTouchEvent turns vertical drags into header height or footer bottom-margin changes,
 * and on release decides whether to call the listener. stopRefresh and stopLoadMore end those
 * states. The header is added in the constructor and the footer on the first setAdapter call. The
 * refreshing and loading flags block repeated callbacks until they are cleared.
 */
package cn.evtevex.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.evtevex.client.R;

/**
 * 下拉刷新、上拉加载更多的ListView。头部占第0行，所以条目的position要减1
 */
public class XListView extends ListView {
	/**
	 * Drag damping: a 90 px finger move changes the header height or footer margin by 50 px.
	 */
	private static final float OFFSET_RADIO = 1.8f;
	/**
	 * Footer margin in pixels beyond which the footer shows its ready hint and a release starts
	 * load-more.
	 */
	private static final int PULL_LOAD_MORE_DELTA = 50;

	/**
	 * -1 means no earlier touch position is known.
	 */
	private float mLastY = -1;
	private IXListViewListener mListViewListener;

	private View mHeaderView, mHeaderContent, mHeaderArrow, mHeaderProgress;
	private TextView mHeaderHint, mHeaderTime;
	private boolean mEnablePullRefresh = true;
	private boolean mPullRefreshing = false;

	private View mFooterView, mFooterContent, mFooterProgress;
	private TextView mFooterHint;
	private boolean mEnablePullLoad = false;
	private boolean mPullLoading = false;
	/**
	 * Set once the footer is added, so later setAdapter calls do not add it again.
	 */
	private boolean mIsFooterReady = false;

	public interface IXListViewListener {
		public void onRefresh();

		public void onLoadMore();
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mHeaderView = View.inflate(context, R.layout.xlistview_header, null);
		mHeaderContent = mHeaderView.findViewById(R.id.xlistview_header_content);
		mHeaderArrow = mHeaderView.findViewById(R.id.xlistview_header_arrow);
		mHeaderProgress = mHeaderView.findViewById(R.id.xlistview_header_progressbar);
		mHeaderHint = (TextView) mHeaderView.findViewById(R.id.xlistview_header_hint_textview);
		mHeaderTime = (TextView) mHeaderView.findViewById(R.id.xlistview_header_time);
		// ListView would measure a header row of height 0 at its full height: the row wraps it
		LinearLayout header = new LinearLayout(context);
		// This height, starting at 0, is what pulling grows and shrinks; getHeaderHeight and
		// setHeaderHeight work on these LayoutParams.
		header.addView(mHeaderView, ViewGroup.LayoutParams.MATCH_PARENT, 0);
		addHeaderView(header);

		mFooterView = View.inflate(context, R.layout.xlistview_footer, null);
		mFooterContent = mFooterView.findViewById(R.id.xlistview_footer_content);
		mFooterProgress = mFooterView.findViewById(R.id.xlistview_footer_progressbar);
		mFooterHint = (TextView) mFooterView.findViewById(R.id.xlistview_footer_hint_textview);
		setFooterVisible(false);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// 保证footer在最后一行
		if (!mIsFooterReady) {
			mIsFooterReady = true;
			addFooterView(mFooterView);
		}
		super.setAdapter(adapter);
	}

	public void setPullRefreshEnable(boolean enable) {
		mEnablePullRefresh = enable;
		// INVISIBLE keeps the content's laid-out height, which the ready and refreshing heights
		// are measured against.
		mHeaderContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
	}

	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
		// Drops any load in progress, so the footer starts in its normal state.
		mPullLoading = false;
		setFooterVisible(enable);
		setFooterState(false);
		// When enabled, tapping the footer also starts a load.
		mFooterView.setOnClickListener(enable ? new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		} : null);
	}

	public void stopRefresh() {
		// Only acts while a refresh is running; extra calls do nothing.
		if (mPullRefreshing) {
			mPullRefreshing = false;
			setHeaderState(false);
			// Runs after the flag is cleared, so the header collapses to 0 instead of staying
			// open.
			resetHeaderHeight();
		}
	}

	public void stopLoadMore() {
		if (mPullLoading) {
			mPullLoading = false;
			setFooterState(false);
		}
	}

	public void setRefreshTime(String time) {
		mHeaderTime.setText(time);
	}

	public void setXListViewListener(IXListViewListener l) {
		mListViewListener = l;
	}

	private int getHeaderHeight() {
		return mHeaderView.getLayoutParams().height;
	}

	private void setHeaderHeight(int height) {
		ViewGroup.LayoutParams lp = mHeaderView.getLayoutParams();
		// Upward drags can ask for negative heights; they stop at 0.
		lp.height = Math.max(0, height);
		mHeaderView.setLayoutParams(lp);
	}

	// ready: 松开即可刷新
	private void setHeaderState(boolean ready) {
		// While refreshing the arrow is hidden and the spinner shown; the arrow turns 180° when a
		// release would refresh.
		mHeaderArrow.setVisibility(mPullRefreshing ? View.INVISIBLE : View.VISIBLE);
		mHeaderArrow.setRotation(ready ? 180 : 0);
		mHeaderProgress.setVisibility(mPullRefreshing ? View.VISIBLE : View.INVISIBLE);
		mHeaderHint.setText(mPullRefreshing ? R.string.xlistview_header_hint_loading
				: ready ? R.string.xlistview_header_hint_ready
						: R.string.xlistview_header_hint_normal);
	}

	private void resetHeaderHeight() {
		// While refreshing, the header stays open at its content's laid-out height; otherwise it
		// closes.
		setHeaderHeight(mPullRefreshing ? mHeaderContent.getHeight() : 0);
	}

	private void setFooterVisible(boolean visible) {
		ViewGroup.LayoutParams lp = mFooterContent.getLayoutParams();
		// Hides the footer by giving it zero height rather than changing its visibility, so the
		// footer row stays in the list but takes no space.
		lp.height = visible ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
		mFooterContent.setLayoutParams(lp);
	}

	private int getFooterMargin() {
		// The footer content's LayoutParams must be MarginLayoutParams, or this cast throws
		// ClassCastException.
		return ((ViewGroup.MarginLayoutParams) mFooterContent.getLayoutParams()).bottomMargin;
	}

	private void setFooterMargin(int margin) {
		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mFooterContent
				.getLayoutParams();
		lp.bottomMargin = Math.max(0, margin);
		mFooterContent.setLayoutParams(lp);
	}

	// ready: 松开即可加载更多
	private void setFooterState(boolean ready) {
		mFooterProgress.setVisibility(mPullLoading ? View.VISIBLE : View.INVISIBLE);
		mFooterHint.setVisibility(mPullLoading ? View.INVISIBLE : View.VISIBLE);
		mFooterHint.setText(ready ? R.string.xlistview_footer_hint_ready
				: R.string.xlistview_footer_hint_normal);
	}

	private void startLoadMore() {
		// Blocks a second onLoadMore while one is pending.
		if (mPullLoading) {
			return;
		}
		mPullLoading = true;
		setFooterState(false);
		if (mListViewListener != null) {
			mListViewListener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// DOWN may have gone elsewhere, so the first event that arrives starts tracking.
		if (mLastY == -1) {
			mLastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			// Position 0 is the header row, so the header is only pulled while it is visible; once
			// open, it also shrinks on upward moves.
			if (mEnablePullRefresh && getFirstVisiblePosition() == 0
					&& (getHeaderHeight() > 0 || deltaY > 0)) {
				// Example: a 36 px downward move adds 20 px to the header.
				setHeaderHeight(getHeaderHeight() + (int) (deltaY / OFFSET_RADIO));
				if (!mPullRefreshing) {
					// Ready once the header is taller than its content, for example 61 px against
					// 60.
					setHeaderState(getHeaderHeight() > mHeaderContent.getHeight());
				}
				// Keeps the header row at the top while it grows.
				setSelection(0);
			} else if (mEnablePullLoad && !mPullLoading
					&& getLastVisiblePosition() == getCount() - 1
					&& (getFooterMargin() > 0 || deltaY < 0)) {
				// deltaY is negative when dragging up, so the margin grows; dragging down shrinks
				// it again.
				setFooterMargin(getFooterMargin() - (int) (deltaY / OFFSET_RADIO));
				setFooterState(getFooterMargin() > PULL_LOAD_MORE_DELTA);
			}
			break;
		// UP, CANCEL and any other action count as a release and reset tracking.
		default:
			mLastY = -1;
			// Refresh is decided before resetHeaderHeight, so that call sees the flag and holds
			// the header open at content height.
			if (mEnablePullRefresh && !mPullRefreshing
					&& getHeaderHeight() > mHeaderContent.getHeight()) {
				mPullRefreshing = true;
				setHeaderState(false);
				if (mListViewListener != null) {
					mListViewListener.onRefresh();
				}
			}
			resetHeaderHeight();
			// mPullLoading is not checked here; startLoadMore itself refuses a second load.
			if (mEnablePullLoad && getFooterMargin() > PULL_LOAD_MORE_DELTA) {
				startLoadMore();
			}
			// The footer margin always snaps back, even while a load runs.
			setFooterMargin(0);
			break;
		}
		// The list's own scrolling still runs for every event.
		return super.onTouchEvent(ev);
	}
}
