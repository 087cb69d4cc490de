/*
 * Shows a three-page swipeable intro that is used when the guide has not yet been dismissed. A
 * PagerAdapter inflates one layout per page. A page-change listener shows or hides the start
 * button and the animated images, which live outside the pages, depending on the selected index.
 * The button clears the "ShowGuideBln" flag, opens MainActivity and finishes, so WelcomeUI skips
 * this screen from then on.
 */
package cn.evtevex.client;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import cn.evtevex.client.utils.SharedPreUtil;

public class NavigationActivity extends Activity {
	/**
	 * The page count and page layouts both come from this array; indices 0 to 2 match the cases in
	 * onPageSelected.
	 */
	private int[] picture = { R.layout.navigation_01, R.layout.navigation_02,
			R.layout.navigation_03 };
	private Button btn;
	private ImageView imageview;
	private ImageView iv_01;
	private ImageView iv_image_print;
	private ImageView iv_right_01_guide01;
	private ImageView iv_right_02_guide01;
	private AnimationDrawable animationDrawable;
	private Animation animation;
	private Animation animation1;
	private Animation animation2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 不显示标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.navigation);

		ViewPager mViewPager = (ViewPager) findViewById(R.id.guid_vp_viewpager);
		// ViewPager raises limits below 1 to its default of 1, so neighbouring pages are still
		// kept in memory.
		mViewPager.setOffscreenPageLimit(0);
		btn = (Button) findViewById(R.id.btn_jin_shouye);
		iv_image_print = (ImageView) findViewById(R.id.image_print);

		iv_right_01_guide01 = (ImageView) findViewById(R.id.iv_right_01_guide01);
		iv_right_02_guide01 = (ImageView) findViewById(R.id.iv_right_02_guide01);

		mViewPager.setAdapter(new MyPagerAdapter());
		mViewPager.setOnPageChangeListener(new MyOnPageChangeListener());
		btn.setOnClickListener(new MyOnClickListener());

		animation = AnimationUtils.loadAnimation(NavigationActivity.this,
				R.anim.animation_guide_02);

		animation1 = AnimationUtils.loadAnimation(NavigationActivity.this,
				R.anim.animation_guide01_01);

		animation2 = AnimationUtils.loadAnimation(NavigationActivity.this,
				R.anim.animation_guide01_02);

		// onPageSelected does not run for the first page shown, so page 0's animations are started
		// here.
		iv_right_02_guide01.startAnimation(animation1);
		iv_right_01_guide01.startAnimation(animation2);

	}

	class MyPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return picture.length;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			// Inflates the layout for the requested index and returns the view itself as the page
			// key, which isViewFromObject then compares by identity.
			View view = View.inflate(getApplicationContext(),
					picture[position], null);
			container.addView(view);

			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

	}

	class MyOnPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int arg0) {
			// Only the last page, index 2, shows the start button. Index 1 shows and animates the
			// print image, and index 0 restarts the two guide animations.
			if (arg0 == 2) {
				btn.setVisibility(View.VISIBLE);
				iv_image_print.setVisibility(View.GONE);
				iv_right_02_guide01.setVisibility(View.GONE);
				iv_right_01_guide01.setVisibility(View.GONE);
			}
			if (arg0 == 1) {
				btn.setVisibility(View.GONE);
				iv_image_print.setVisibility(View.VISIBLE);
				iv_image_print.startAnimation(animation);
				iv_right_02_guide01.setVisibility(View.GONE);
				iv_right_01_guide01.setVisibility(View.GONE);

			}
			if (arg0 == 0) {
				btn.setVisibility(View.GONE);
				iv_image_print.setVisibility(View.GONE);
				iv_right_02_guide01.setVisibility(View.VISIBLE);
				iv_right_01_guide01.setVisibility(View.VISIBLE);
				iv_right_02_guide01.startAnimation(animation1);
				iv_right_01_guide01.startAnimation(animation2);
			}

		}
	}

	class MyOnClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			// Setting "ShowGuideBln" to false makes WelcomeUI go straight to MainActivity on later
			// launches.
			SharedPreUtil.putBoolean(getApplicationContext(), "ShowGuideBln",
					false);
			startActivity(new Intent(NavigationActivity.this, MainActivity.class));
			finish();
		}
	}

}
