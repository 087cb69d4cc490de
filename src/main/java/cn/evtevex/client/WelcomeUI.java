/*
 * Shows the splash screen: it starts Umeng update and analytics settings, fades the background in,
 * and after a delay sends the user to the guide or the main screen. The "ShowGuideBln" preference,
 * which defaults to true, selects the guide until NavigationActivity clears it.
 */
package cn.evtevex.client;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;

import cn.evtevex.client.utils.SharedPreUtil;

import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

/**
 * 欢迎
 */
public class WelcomeUI extends Activity{
	private LinearLayout ll_welcome_bg;

	/**
	 * 当Activity创建的时候被回调
	 * 
	 * @param savedInstanceState
	 *            保存的数据
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 调用父类的Activity方法
		super.onCreate(savedInstanceState);
		//开启友盟更新
		UmengUpdateAgent.update(this);
		// 去除标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		MobclickAgent.openActivityDurationTrack(false);
		MobclickAgent.updateOnlineConfig(this);
		AnalyticsConfig.enableEncrypt(true);
		// 加载内容界面
		setContentView(R.layout.welcome);

		// 初始化界面
		init();
	}

	/**
	 * 初始化界面操作,延时跳转到下一个页面
	 */
	private void init() {

		ll_welcome_bg = (LinearLayout) findViewById(R.id.ll_welcome_bg);
		
		// Fades from 20% to full opacity over 2000 ms. The 2500 ms delay below lets the fade
		// finish before the switch.
		AlphaAnimation aa = new AlphaAnimation(0.2f, 1.0f);
		aa.setDuration(2000);
		ll_welcome_bg.startAnimation(aa);
		mHandler.sendEmptyMessageDelayed(0, 2500);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 返回键关闭欢迎页后不再跳转
		mHandler.removeMessages(0);
	}

	// 定义成员变量
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// 取出sp中存储是否是第一次进入程序的标记
			boolean isFirstEnter = SharedPreUtil.getBoolean(
					WelcomeUI.this, "ShowGuideBln", true);
			// A missing flag counts as true, so a fresh install always sees the guide first.
			if (isFirstEnter) {
				// 第一次进入程序,跳转到引导页面
				startActivity(new Intent(WelcomeUI.this, NavigationActivity.class));
			} else {
				// 不是第一次进入,跳转到主界面
				startActivity(new Intent(WelcomeUI.this, MainActivity.class));
			}
			// 关闭欢迎页面
			finish();
		};
	};

}
