/*
 * Builds the home screen: a looping banner carousel with indicator dots, a list of popular
 * consultations, and entry buttons for self-diagnosis, expert inquiry and the side menu.
 * onCreateView finds the views, wires the click listeners and starts one GET request for the home
 * data. A successful reply with status 0 fills the list, builds one dot per banner and starts the
 * carousel. The carousel advances through a self-rescheduling handler message every 2000 ms until
 * onDestroyView clears the queue and drops the adapter, so a recreated view gets fresh pager
 * state.
 */
package cn.evtevex.client.base.impl;

import cn.evtevex.client.application.ContextUrl;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evtevex.client.MainActivity;
import cn.evtevex.client.R;
import cn.evtevex.client.activity.ChatActivity;
import cn.evtevex.client.activity.DiagnosisActivity;
import cn.evtevex.client.activity.LoginActivity;
import cn.evtevex.client.activity.QuestionsActivity;
import cn.evtevex.client.activity.SlefActivity;
import cn.evtevex.client.activity.WaitingActivity;
import cn.evtevex.client.activity.Web_Activity;
import cn.evtevex.client.application.AppInfo;
import cn.evtevex.client.base.PagerBaseFragment;
import cn.evtevex.client.bean.Indexbean;
import cn.evtevex.client.utils.ImageUtil;
import cn.evtevex.client.utils.SharedPreUtil;
import cn.evtevex.client.utils.ToastUtil;
import cn.evtevex.client.view.MyListview;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class HomePagerFragment extends PagerBaseFragment implements View.OnClickListener {

	/**
	 * Banners from the first data entry of the last successful reply; the pager, the dots and the
	 * page listener all index it modulo its size.
	 */
	private List<Indexbean.datas.bannerVoss> banList;
	/**
	 * One indicator view per banner, in banner order, so index i matches banner i.
	 */
	private List<View> dotViews = new ArrayList<View>();

	private RelativeLayout rl_zhenduan;
	private RelativeLayout rl_wenzhen;
	private MyListview lv_home;
	private ViewPager vp_home;
	private View ib_cebain;
	private View riji;

	private LinearLayout ll_point_group;
	private RelativeLayout rl_dangan;
	private Indexbean hb;
	/**
	 * Null until the first startRoll for the current view; startRoll uses it to tell first setup
	 * from a later tick.
	 */
	private MyViewPagerAdapter mpa;

	/**
	 * Each message moves the pager one page forward and then calls startRoll, which queues the
	 * next message, forming a 2000 ms loop.
	 */
	public Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			vp_home.setCurrentItem(vp_home.getCurrentItem() + 1);// 切换到下一页
			startRoll();// 继续滚动
		};
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Drops the pending advance message, so the loop stops and no tick touches a destroyed
		// view.
		handler.removeCallbacksAndMessages(null);// 停止滚动
		// Reset so the next view's first startRoll attaches a new adapter and re-centres the
		// pager.
		mpa = null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View mView = View.inflate(getActivity(), R.layout.homepager_fragment, null);
		initview(mView);
		setlistener();
		initdata();
		return mView;
	}

	private void initdata() {
		// Dots are rebuilt from the reply, so old ones are cleared before the request is sent.
		ll_point_group.removeAllViews();
		dotViews.clear();
		String url = ContextUrl.Urltotal + contextUrl.homeUrl;
		HttpUtils http = new HttpUtils();
		http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {

				// Replaces the previously loaded data; the item click listener below reads this
				// field, not the adapter's copy.
				hb = JSON.parseObject(responseInfo.result, Indexbean.class);

				// The adapter and the carousel are set up only when the status is 0 and the page is
				// still attached (the answer can come after the user has left).
				if (hb.getStatus() == 0 && getActivity() != null) {
					banList = hb.getData().get(0).getBannerVos();
					LvAdapter adapter = new LvAdapter(hb);
					lv_home.setAdapter(adapter);

					/*********************** viewPager数据加载 ************************************/
					initDot();
					startRoll();
					/******************************************************************************/
					
				}

			}

			@Override
			public void onFailure(HttpException error, String msg) {
				ToastUtil.showToast("网络异常,请检查网络");
			}
		});

		
		
		// Items exist only after the adapter is set in onSuccess, so hb is loaded by the time a
		// click can arrive.
		lv_home.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				m.put("params", "首页_选择热门问诊");
				onEventUmeng(getActivity(), "homePage_selectDiagnosis", m, 1);
				m.clear();

				Intent intent = new Intent(getActivity(), DiagnosisActivity.class);
				intent.putExtra("homepager", true);
				// The list position indexes the same diagnosisInfo list that LvAdapter shows, so
				// the clicked row's id is sent.
				intent.putExtra("diagnosis_number", hb.getData().get(0).getDiagnosisInfo().get(position).getId());
				startActivity(intent);

			}
		});
		
	}

	/**
	 * Starts or continues the carousel; banList must be non-empty, because its size is used as a
	 * divisor here and in the adapter.
	 */
	public void startRoll() {
		// The adapter and listener are set up only on the first call for each view. Later calls
		// only queue the next advance, so the rolling loop does not reset the pager.
		if (mpa == null) {
			mpa = new MyViewPagerAdapter();
			vp_home.setAdapter(mpa);
			// 从中间开始并对齐到第一张图片，便于左右循环滑动
			vp_home.setCurrentItem(50000 - 50000 % banList.size());
			vp_home.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

				@Override
				public void onPageSelected(int position) {
					// 更新指示点
					int count = banList.size();
					for (int i = 0; i < count; i++) {
						if (position % count == i) {
							dotViews.get(i).setBackgroundResource(R.drawable.dot_focus);
						} else {
							dotViews.get(i).setBackgroundResource(R.drawable.dot_normal);
						}
					}
				}

				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				}

				@Override
				public void onPageScrollStateChanged(int state) {
				}
			});
		}
		// Queued on every call, including the first, which is what keeps the handler loop going.
		handler.sendEmptyMessageDelayed(0, 2000);

	}

	/**
	 * Adds one 6 dp square view per banner to the dot container, with the first one focused to
	 * match the initial page.
	 */
	public void initDot() {
		// 初始化向指示性加点
		for (int i = 0; i < banList.size(); i++) {// 设置点的个数
			View view = new View(getActivity());// 设置点
			if (i == 0) {
				view.setBackgroundResource(R.drawable.dot_focus);// 设置默认点
			} else {
				view.setBackgroundResource(R.drawable.dot_normal);// 设置默认点
			}

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( // 设置参数
					ImageUtil.dip2px(getActivity(), 6), ImageUtil.dip2px(getActivity(), 6));
			view.setLayoutParams(params);// 设置宽和高
			// The params object is already attached to the view, so these margins (in pixels)
			// still apply when the view is added.
			params.setMargins(5, 0, 5, 0);// 设置距离
			ll_point_group.addView(view);// 容器添加点
			dotViews.add(view);
		}
	}

	/**
	 * Presents the banners as 100000 virtual pages that repeat the banner list, so swiping seems
	 * endless.
	 */
	private class MyViewPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return 100000;// 返回的个数
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) { // 判断参数二对象和viewpager指向的对象一致
			return arg0 == arg1;
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) { // 获得视图对象
			ImageView img = new ImageView(getActivity());
			BitmapUtils bitmapUtils = new BitmapUtils(getActivity());
			// A new image view is made for every page and filled from the banner at position
			// modulo the banner count.
			bitmapUtils.display(img, banList.get(position % (banList.size())).getImageUrl());
			img.setOnClickListener(new View.OnClickListener() {

				@Override	
				public void onClick(View v) {
					LogUtils.e("点击了");
					Intent intent =  new Intent(getActivity(), Web_Activity.class);
					// Uses the same modulo index as the image, so the page opens the link of the
					// banner it shows.
					intent.putExtra("url", banList.get(position % (banList.size())).getBannerUrl());
					startActivity(intent);				
				}
			});	
			container.addView(img);
			return img;

		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) { // 当条目被移出时
			// Pages are never reused, so a page that leaves the pager is simply detached.
			container.removeView((View) object);
		}

	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.rl_zhenduan:// 自我诊断

			m.put("params", "首页_选择自我诊断");
			onEventUmeng(getActivity(), "homePage_selectSelfSearch", m, 1);
			m.clear();
			
			Intent intent = new Intent(getActivity(), SlefActivity.class);
			startActivity(intent);

			break;
		case R.id.rl_wenzhen:// 问诊咨询 
			
			m.put("params", "首页_专家问诊");
			onEventUmeng(getActivity(), "homePage_exportInquiry_inquiry", m, 1);
			m.clear();
			
			// Read here but not used by the branches below.
			boolean chat = SharedPreUtil.getBoolean(getActivity(), "onlyChat", false);

			// Logged-out users go to login instead; the extra names the screen to open after
			// login.
			if (AppInfo.isLogin == false) {//没有登录

				Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
				loginIntent.putExtra("prePager", "QuestionsActivity");
				startActivity(loginIntent);
				break;
			}
			
			// The stored page number (1 when unset) picks the inquiry step: 1 questions, 2
			// waiting, 3 chat; any other value opens nothing.
			int pager = SharedPreUtil.getInt(getActivity(), "pagerCount", 1);
			
			if(SharedPreUtil.getInt(getActivity(), "pagerCount", 1) == 1) { //问诊页面
				
			Intent questionsIntent = new Intent(getActivity(), QuestionsActivity.class);			
			startActivity(questionsIntent);				
			break;	

			} else if(pager == 2) { // 等待界面
				Intent waitingIntent = new Intent(getActivity(), WaitingActivity.class);
				startActivity(waitingIntent);
				break;
				
			} else if(pager == 3) { // 聊天界面
				Intent chatIntent = new Intent(getActivity(), ChatActivity.class);		
			    // The chat partner comes from preferences, an empty string when none is stored.
			    String toChatUsername = SharedPreUtil.getString(getActivity(), "toChatUsername", "");
			   	int  isup = chatIntent.getIntExtra("isup", 1);
			   		 
			    chatIntent.putExtra("toChatUsername", toChatUsername);
			    startActivity(chatIntent);	
			
			}
			
			break;

		case R.id.ib_cebain:// 侧边栏
			((MainActivity) getActivity()).getSlidingMenu().toggle();
			break;
		}
	}

	private void setlistener() {
		rl_zhenduan.setOnClickListener(this);
		rl_wenzhen.setOnClickListener(this);
		ib_cebain.setOnClickListener(this);

	}

	private void initview(View mView) {
		rl_zhenduan = (RelativeLayout) mView.findViewById(R.id.rl_zhenduan);
		rl_wenzhen = (RelativeLayout) mView.findViewById(R.id.rl_wenzhen);
		lv_home = (MyListview) mView.findViewById(R.id.lv_home);
		vp_home = (ViewPager) mView.findViewById(R.id.vp_home);
		ib_cebain = mView.findViewById(R.id.ib_cebain);
		ll_point_group = (LinearLayout) mView.findViewById(R.id.ll_point_group);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	// 首页热门问诊的数据加载
	class LvAdapter extends BaseAdapter {

		/**
		 * Reply this adapter reads; rows come from the diagnosisInfo of its first data entry.
		 */
		private Indexbean hb;

		public LvAdapter(Indexbean hb) {
			this.hb = hb;
		}

		@Override
		public int getCount() {
			return hb.getData().get(0).getDiagnosisInfo().size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			DoctorHolder drHolder;

			if (convertView == null) {
				convertView = View.inflate(getActivity(), R.layout.hone_list_item, null);
				drHolder = new DoctorHolder();

				drHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
				drHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_doctor);
				drHolder.tv_des = (TextView) convertView.findViewById(R.id.tv_des);
				drHolder.iv_doctor = (ImageView) convertView.findViewById(R.id.iv_doctor);
				drHolder.rb_num = (RatingBar) convertView.findViewById(R.id.rb_num);
				convertView.setTag(drHolder);
			} else {
				drHolder = (DoctorHolder) convertView.getTag();
			}

			drHolder.tv_name.setText(hb.getData().get(0).getDiagnosisInfo().get(position).getDoctorName());
			drHolder.tv_des.setText(hb.getData().get(0).getDiagnosisInfo().get(position).getAdvice());
			drHolder.tv_title.setText(hb.getData().get(0).getDiagnosisInfo().get(position).getDescription());
			BitmapUtils bitmapUtils = new BitmapUtils(getActivity());
			bitmapUtils.configDefaultLoadingImage(R.drawable.ic_launcher);
			bitmapUtils.configDefaultLoadFailedImage(R.drawable.temp);

			// The avatar path from the reply is appended to the ContextUrl.qiniu prefix; the
			// launcher icon shows while loading and the temp image if loading fails.
			bitmapUtils.display(drHolder.iv_doctor, ContextUrl.qiniu + hb.getData().get(0).getDiagnosisInfo().get(position).getPetsAvatorAddress());
			return convertView;
		}
	}

	/**
	 * Caches a row's child views in the row's tag so getView avoids repeated findViewById calls.
	 */
	static class DoctorHolder {

		TextView tv_title;
		TextView tv_name;
		TextView tv_des;
		ImageView iv_doctor;
		/**
		 * Looked up for each row but never given a value.
		 */
		RatingBar rb_num;

	}

}
