/*
 * Shows a list of picture URLs as swipeable full-screen pages with a "current/total" counter in
 * the title. onCreate reads the "Position" and "PicList" extras before initView, because initView
 * sizes the counter and the start page from picList. PageAdapter turns each URL into a
 * PhotoBrowerPage fragment that gets the URL in its arguments, and the page-change listener
 * rewrites the counter whenever the user swipes.
 */
package cn.evtevex.client.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evtevex.client.R;
import cn.evtevex.client.fragment.PhotoBrowerPage;

import java.util.List;

/**
 * 图片浏览器
 */
public class PhotoBrowerActivity extends FragmentActivity implements
		OnClickListener {
	/**
	 * Also read by the page listener, which rewrites the title text on each page change.
	 */
	private ViewPager viewPager;// 图片页
	private List<String> picList;// 图片list
	private TextView labTitle;
	/**
	 * Zero-based index of the page to open first; it defaults to 0 when the extra is absent.
	 */
	private int initPosition = 0;// 初始位置

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.photo_brower);
		initPosition = getIntent().getIntExtra("Position", 0);
		picList = getIntent().getStringArrayListExtra("PicList");
		initView();
	}

	private void initView() {
		ImageView btnBack = (ImageView) this.findViewById(R.id.btnBack);
		btnBack.setOnClickListener(this);
		labTitle = (TextView) this.findViewById(R.id.labTitle);
		viewPager = (ViewPager) this.findViewById(R.id.viewPager1);
		viewPager.setPageMargin(30);
		viewPager.setAdapter(new PageAdapter(getSupportFragmentManager(),
				picList));
		viewPager.setOnPageChangeListener(new OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int state) {}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {}

			@Override
			public void onPageSelected(int position) {
				// The position is zero-based, so the third of five pictures shows "3/5".
				labTitle.setText((position + 1) + "/" + picList.size());
			}
		});
		// An out-of-range start index is ignored and the pager stays on page 0.
		if (initPosition >= 0 && initPosition < picList.size()) {
			viewPager.setCurrentItem(initPosition);
		}
		// A single picture gets no counter, so an empty title is shown instead of "1/1".
		if (picList.size() > 1) {
			labTitle.setText((viewPager.getCurrentItem() + 1) + "/"
					+ picList.size());
		} else {
			labTitle.setText(null);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack:
			this.finish();
			break;

		default:
			break;
		}
	}

	/**
	 * The state adapter keeps only the saved state of pages that are off screen, so a long list
	 * does not hold every fragment in memory.
	 */
	public class PageAdapter extends FragmentStatePagerAdapter {
		private List<String> photos = null;

		public PageAdapter(FragmentManager fm, List<String> photos) {
			super(fm);
			this.photos = photos;
		}

		/**
		 * A new fragment is built on each call, and it receives its image URL under the "Url"
		 * argument key.
		 */
		@Override
		public Fragment getItem(int position) {
			String url = photos.get(position);
			PhotoBrowerPage fargment = new PhotoBrowerPage();
			Bundle bundle = new Bundle();
			bundle.putString("Url", url);
			fargment.setArguments(bundle);
			return fargment;
		}

		@Override
		public int getCount() {
			// A null list is counted as zero pages.
			return photos != null ? photos.size() : 0;
		}
	}
}
