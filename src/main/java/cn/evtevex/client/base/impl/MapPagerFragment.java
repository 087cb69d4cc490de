/*
 * Shows the hospitals of the stored city in a two-page pager: one list is sorted by distance from
 * the current location, the other keeps the order the server returns. onCreateView finds the tab
 * views, wires the tab buttons and the pager, builds both pages and posts the city id. The
 * response fills two full lists. The first ten hospitals of each go into a backing list that its
 * adapter displays, and pulling to load more appends the next ten after a two-second delay. The
 * popularity list is set up as soon as the response arrives, while the distance list waits for a
 * location callback that computes, rounds and sorts distances.
 */
package cn.evtevex.client.base.impl;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.evtevex.client.R;
import cn.evtevex.client.activity.HospitalActivity;
import cn.evtevex.client.application.ContextUrl;
import cn.evtevex.client.base.PagerBaseFragment;
import cn.evtevex.client.bean.HospitalBean;
import cn.evtevex.client.utils.LocationUtils;
import cn.evtevex.client.utils.SharedPreUtil;
import cn.evtevex.client.view.XListView;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.entity.StringEntity;

/**
 * 医院列表页：按距离和人气两个列表展示医院
 */
public class MapPagerFragment extends PagerBaseFragment implements View.OnClickListener{
		
	private ViewPager vp_map;
	/**
	 * Strips under the two tab buttons; their background colour marks the selected tab.
	 */
	private View v_distance;
	private View v_moods;
	private Button bt_map_distance;
	private Button bt_map_moods;
	private View distance;
	private View moods;
	private XListView distancelv;
	private XListView moodslv;
	private mapListviewadapter distanceAdapter;
	private mapListviewadapter02 moodsAdapter;
	private int count01=0;
	private int count02=0;
	/**
	 * Full result sets. Both hold the same bean objects, so distances set through one list are
	 * visible through the other.
	 */
	private ArrayList<HospitalBean.datas> hospitalsByDistance = new ArrayList<HospitalBean.datas>();
	private ArrayList<HospitalBean.datas> hospitalsByMoods= new ArrayList<HospitalBean.datas>();
	/**
	 * Rows currently shown. They start with up to ten hospitals and grow by ten on each load-more.
	 */
	private ArrayList<HospitalBean.datas> distanceRows = new ArrayList<HospitalBean.datas>();
	private ArrayList<HospitalBean.datas> moodsRows = new ArrayList<HospitalBean.datas>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	/**
	 * 创建响应的view的时候就调用
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View mView = View.inflate(getActivity(), R.layout.map_fragmentpager, null);
		// Must run before setonclicklistener, which uses the buttons and vp_map that initview
		// looks up.
		initview(mView);
		setonclicklistener();
		return mView;
		
	}

	
	private void setonclicklistener() {
		bt_map_distance.setOnClickListener(this);
		bt_map_moods.setOnClickListener(this);
		// Building the pages here also starts the network request, so data loading begins when the
		// view is created.
		initviewpagerdata();
		
		vp_map.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				// Positions follow the order of mViews: 0 is the distance page and 1 the
				// popularity page.
				switch (position) {
				case 0:
					selectDistance();
					break;
				case 1:
					selectMoods();
					break;
				default:
					break;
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

	
	/**
	 * Prebuilt page views, reused by the pager adapter rather than recreated.
	 */
	private List<View> mViews = new ArrayList<View>();
	private void initviewpagerdata() {
		LayoutInflater mInflater = getActivity().getLayoutInflater();
		distance = mInflater.inflate(R.layout.dog_viewpager, null);
		moods = mInflater.inflate(R.layout.cat_viewpager, null);
		distancelv = (XListView) distance.findViewById(R.id.lv_dog);
		moodslv = (XListView) moods.findViewById(R.id.lv_cat);
		// Only pull-to-load is turned on, because both onRefresh bodies are empty.
		distancelv.setPullLoadEnable(true);
		distancelv.setPullRefreshEnable(false);
		moodslv.setPullLoadEnable(true);
		moodslv.setPullRefreshEnable(false);
		// The request is asynchronous, so the pager gets its adapter before any list has data.
		initlistviewdata();
		mViews.add(distance);
		mViews.add(moods);
		vp_map.setAdapter(new Mapageradapter());
	}

	
	private void initlistviewdata() {
		String url=ContextUrl.Urltotal+contextUrl.ditusuoyou;
		HttpUtils http = new HttpUtils();
		RequestParams params = new RequestParams();
		// The server receives a JSON body such as {"ci":1}, where 1 is the default when no
		// "cityid" is stored.
		params.addHeader("Content-Type", "application/json");
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("ci", SharedPreUtil.getInt(getActivity(),"cityid", 1));
		try {
			params.setBodyEntity(new StringEntity(JSON.toJSONString(map),"utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		// Both lists are initialised inside this callback, so neither list view has an adapter
		// until a qualifying response arrives.
		http.send(HttpRequest.HttpMethod.POST, url,params,new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				HospitalBean hb=JSON.parseObject(responseInfo.result,HospitalBean.class);
				// Lists get filled only for status 0 with at least one hospital, while the page is
				// still attached (the answer can come after the user has left). Otherwise neither
				// list gets an adapter.
				if (hb.getData()!=null&&hb.getData().size()>0&&hb.getStatus()==0&&getActivity()!=null) {
					// The same bean references go into both lists, so sorting one list does not
					// reorder the other.
					for (int i = 0; i < hb.getData().size(); i++) {
						hospitalsByDistance.add(hb.getData().get(i));
						hospitalsByMoods.add(hb.getData().get(i));
					}
					initMoodsList(hospitalsByMoods);
					initDistanceList(hospitalsByDistance);
				}
			}
			
			@Override
			public void onFailure(HttpException error, String msg) {
				// Only logs, leaving both lists empty and without adapters.
				Log.e("baidu-sdk-error", "访问网络未获取到数据");
			}
		});
		
	}

	
	protected void initMoodsList(final ArrayList<HospitalBean.datas> hospitals) {
		// Copies at most the first ten hospitals into moodsRows before the adapter is built on it.
		initializeMoodsAdapter(hospitals);
		// moodsRows is the adapter's own backing list. addNewsItem appends to it, so the click
		// handler reading moodsRows stays in step with the rows.
		moodsAdapter = new mapListviewadapter02(moodsRows);
		moodslv.setAdapter(moodsAdapter);
		moodsAdapter.notifyDataSetChanged();
		moodslv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(getActivity(),HospitalActivity.class);
				@SuppressWarnings("unused")
				Bundle b = new Bundle();
				// The click position is one ahead of the index in moodsRows, hence the minus one.
				intent.putExtra("hpid", moodsRows.get(position-1).getId());
				startActivity(intent);
				
			}
		});
		
		moodslv.setXListViewListener(new XListView.IXListViewListener() {
			
			@Override
			public void onRefresh() {
				
				
			}
			
			@Override
			public void onLoadMore() {
				// The Handler is bound to the calling thread's looper; after 2000 ms it appends up
				// to ten rows, redraws and closes the load-more footer.
				new Handler().postDelayed(new Runnable() {
					
					@Override
					public void run() {
						loadMoreMoodsData();
						moodsAdapter.notifyDataSetChanged();
						closerefresh(moodslv);
					}
				}, 2000);
				
			}
		});
		
	}

	
	protected void initDistanceList(final ArrayList<HospitalBean.datas> hospitals) {
		// The location arrives as a Message whose data bundle carries the "jingdu" and "weidu"
		// doubles read below.
		LocationUtils.getLocation(getActivity(),new Handler(){
				@Override
				public void handleMessage(Message msg) {
					for (int i = 0; i < hospitals.size(); i++) {
						// The cast truncates the distance to whole units before dividing by 1000,
						// and the rounding then keeps two decimals. For example, 12346.7 becomes
						// 12346, then 12.346, and is stored as 12.35.
						double km = (int) LocationUtils.getShortestDistance(msg.getData().getDouble("jingdu"), msg.getData().getDouble("weidu"), hospitals.get(i).getLng(), hospitals.get(i).getLat())/1000.0;
						//四舍五入两位小数法
						hospitals.get(i).setDistance(Math.round(km*100)/100.0);
					}
					// Distances already have two decimals, so the difference in hundredths gives
					// the order. For example, 1.25 against 3.4 gives 125 - 340 = -215, which puts
					// the nearer hospital first.
					Comparator c = new Comparator() {
						
						@Override
						public int compare(Object o1, Object o2) {
							HospitalBean.datas temp1 = (HospitalBean.datas) o1;
							HospitalBean.datas temp2 = (HospitalBean.datas) o2;
							return (int) Math.round(temp1.getDistance()*100 - temp2.getDistance()*100);
						}
					};
					// This sorts hospitalsByDistance in place. hospitalsByMoods is a separate list,
					// so the popularity tab keeps the server's order.
					Collections.sort(hospitals, c);
						// Runs after the sort, so the first ten rows are the nearest hospitals.
						initializeDistanceAdapter(hospitals);
						// distanceRows is the adapter's own backing list. addNewsItem appends to it,
						// so the click handler reading distanceRows stays in step with the rows.
						distanceAdapter = new mapListviewadapter(distanceRows);
						distancelv.setAdapter(distanceAdapter);
						distanceAdapter.notifyDataSetChanged();
						distancelv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> parent,View view, int position, long id) {
								
								Intent intent = new Intent(getActivity(),HospitalActivity.class);
								// The click position is one ahead of the index in distanceRows, hence
								// the minus one.
								intent.putExtra("hpid", distanceRows.get(position-1).getId());
								startActivity(intent);
								
							}
						});
						distancelv.setXListViewListener(new XListView.IXListViewListener() {
							
							@Override
							public void onRefresh() {
								
							}
							
							@Override
							public void onLoadMore() {
								new Handler().postDelayed(new Runnable() {
									
									@Override
									public void run() {
										loadMoreDistanceData();
										distanceAdapter.notifyDataSetChanged();
										closerefresh(distancelv);
									}
								},2000);
								
							}
						});
			}
			
		});
		
	}

	private void initializeDistanceAdapter(ArrayList<HospitalBean.datas> hospitals){
		// With 23 hospitals this copies indices 0 to 9; with 4 it copies all 4.
		for (int i = 0; i < 10 && i < hospitals.size(); i++) {
			distanceRows.add(hospitals.get(i));
		}
	}
	
	private void initializeMoodsAdapter(ArrayList<HospitalBean.datas> hospitals){
		for (int i = 0; i < 10 && i < hospitals.size(); i++) {
			moodsRows.add(hospitals.get(i));
		}
	}
	private void loadMoreDistanceData(){
		// The adapter count is the number of rows shown. With 23 hospitals and 20 shown, 30
		// exceeds 23, so the else branch appends indices 20 to 22. With 10 shown it appends 10 to
		// 19, and when all are shown nothing is added.
		int count = distanceAdapter.getCount();
		if (count+10<=hospitalsByDistance.size()) {
			for (int i = count+1; i <=count+10; i++) {
				distanceAdapter.addNewsItem(hospitalsByDistance.get(i-1));
			}
		}else{
			for (int i = count+1; i <=hospitalsByDistance.size(); i++) {
				distanceAdapter.addNewsItem(hospitalsByDistance.get(i-1));
			}
		}
		
	}
	
	private void loadMoreMoodsData(){
		// Same paging as the distance list, taking the rows from the server-ordered list instead.
		int count = moodsAdapter.getCount();
		// hospitalsByDistance and hospitalsByMoods are filled by the same loop, so they always
		// have the same size.
		if (count+10<=hospitalsByDistance.size()) {
			for (int i = count+1; i <=count+10; i++) {
				moodsAdapter.addNewsItem(hospitalsByMoods.get(i-1));
			}
		}else{
			for (int i = count+1; i <=hospitalsByDistance.size(); i++) {
				moodsAdapter.addNewsItem(hospitalsByMoods.get(i-1));
			}
		}
	}
	
	/**
	 * 暂停刷新
	 */
	private void closerefresh(XListView xv){
		// Both indicators are stopped, since the same method closes the footer whichever listener
		// called it.
		xv.stopRefresh();
		xv.stopLoadMore();
		// Pull-to-load stays on for the next batch.
		xv.setPullLoadEnable(true);
		xv.setRefreshTime("刚刚");
	}
	
	
	
	/**
	 * 初始化控件
	 * 
	 * @param mView
	 */
	private void initview(View mView) {
		bt_map_distance  = (Button) mView.findViewById(R.id.bt_map_distance);
		bt_map_moods = (Button) mView.findViewById(R.id.bt_map_moods);
		v_distance = mView.findViewById(R.id.v_distance);
		v_moods = mView.findViewById(R.id.v_moods);
		vp_map = (ViewPager) mView.findViewById(R.id.vp_map);

	}
	
	/**
	 * Serves exactly the two views in mViews. instantiateItem returns the view itself, which is
	 * why isViewFromObject compares by identity.
	 */
	public class Mapageradapter extends PagerAdapter {

		@Override
		public int getCount() {
			return 2;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}
		

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the view from the container but keeps it in mViews, so it can be added back
			// when the page returns.
			container.removeView(mViews.get(position));
		}
		
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View view = mViews.get(position);
			container.addView(view);
			return view;
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	@Override
	public void onClick(View v) {
		// Each button highlights its own tab and moves the pager. The swipe listener calls the
		// same highlight methods, so the tab stays correct either way.
		switch (v.getId()) {
		case R.id.bt_map_distance:
			selectDistance();
			vp_map.setCurrentItem(0);
			break;
		case R.id.bt_map_moods:
			
			selectMoods();
			vp_map.setCurrentItem(1);
			break;

		default:
			break;
		}
	}

	/**
	 * Gives the distance button and its strip the highlight colour, and gives the other tab the
	 * dim text colour and the touming strip.
	 */
	public void selectDistance() {
		bt_map_distance.setTextColor(getResources().getColor(R.color.shihuangse));
		v_distance.setBackgroundColor(getResources().getColor(R.color.shihuangse));
		bt_map_moods.setTextColor(getResources().getColor(R.color.danhuise));
		v_moods.setBackgroundColor(getResources().getColor(R.color.touming));
	}
	public void selectMoods() {
		bt_map_distance.setTextColor(getResources().getColor(R.color.danhuise));
		v_distance.setBackgroundColor(getResources().getColor(R.color.touming));
		bt_map_moods.setTextColor(getResources().getColor(R.color.shihuangse));
		v_moods.setBackgroundColor(getResources().getColor(R.color.shihuangse));
	}
	
	public class mapListviewadapter extends BaseAdapter {
		private ArrayList<HospitalBean.datas> hospitals;

		public mapListviewadapter(ArrayList<HospitalBean.datas> hospitals) {
			this.hospitals = hospitals;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Views are looked up once per inflated row and kept in the tag, so recycled rows skip
			// findViewById.
			mHolder01 holder;
			if (convertView == null) {
				convertView = View.inflate(getActivity(), R.layout.item_hospital,null);
				holder = new mHolder01();
				holder.iv = (ImageView) convertView.findViewById(R.id.hospital_avator);
				holder.tv_name = (TextView) convertView.findViewById(R.id.tv_hospital_name);
				holder.tv_location = (TextView) convertView.findViewById(R.id.tv_location);
				holder.tv_address = (TextView) convertView.findViewById(R.id.tv_address_hospital);
				holder.tv_phone = (TextView) convertView.findViewById(R.id.tv_hospital_phone);
				convertView.setTag(holder);
			} else {
				holder = (mHolder01) convertView.getTag();
			}
				holder.tv_name.setText(hospitals.get(position).getName());
				// Shows the stored two-decimal distance followed by the unit text, for example
				// "12.35公里".
				holder.tv_location.setText(hospitals.get(position).getDistance()+"公里");
				holder.tv_address.setText(hospitals.get(position).getAddress());
				holder.tv_phone.setText(hospitals.get(position).getPhone());
				// The image address is the ContextUrl.qiniu prefix followed by the hospital's
				// picture value.
				BitmapUtils bt = new BitmapUtils(getActivity());
				bt.display(holder.iv,ContextUrl.qiniu+hospitals.get(position).getPicture());
			return convertView;
		}

		@Override
		public int getCount() {
			return hospitals.size();
		}

		@Override
		public Object getItem(int position) {
			// Click handlers read distanceRows and moodsRows directly, not getItem.
			return null;
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0, so the click handlers find the hospital by position instead.
			return 0;
		}
		
		public void addNewsItem(HospitalBean.datas newsitem) {
			hospitals.add(newsitem);
		}
	}

	/**
	 * Row holder shared by both adapters: only the distance rows fill tv_location, and only the
	 * popularity rows look up rb.
	 */
	class mHolder01 {

		ImageView iv;
		
		TextView tv_location;
		TextView tv_name;
		RatingBar rb;
		TextView tv_address;
		TextView tv_phone;
		
	}
	/**
	 * Same row handling as mapListviewadapter, but it inflates item_hospital02 and shows no
	 * distance text.
	 */
	class mapListviewadapter02 extends BaseAdapter {
		private ArrayList<HospitalBean.datas> hospitals;

		public mapListviewadapter02(ArrayList<HospitalBean.datas> hospitals) {
			this.hospitals = hospitals;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			mHolder01 holder;
			if (convertView == null) {
				convertView = View.inflate(getActivity(), R.layout.item_hospital02,null);
				holder = new mHolder01();
				holder.iv = (ImageView) convertView.findViewById(R.id.hospital_avator);
				holder.tv_name = (TextView) convertView.findViewById(R.id.tv_hospital_name);
				holder.rb = (RatingBar) convertView.findViewById(R.id.rb_hospital);
				holder.tv_address = (TextView) convertView.findViewById(R.id.tv_address_hospital);
				holder.tv_phone = (TextView) convertView.findViewById(R.id.tv_hospital_phone);
				convertView.setTag(holder);
			} else {
				holder = (mHolder01) convertView.getTag();
			}
				holder.tv_name.setText(hospitals.get(position).getName());
				holder.tv_address.setText(hospitals.get(position).getAddress());
				holder.tv_phone.setText(hospitals.get(position).getPhone());
				BitmapUtils bt = new BitmapUtils(getActivity());
				bt.display(holder.iv,ContextUrl.qiniu+hospitals.get(position).getPicture());
			return convertView;
		}

		@Override
		public int getCount() {
			return hospitals.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}
		
		/**
		 * Appends to the list passed to the constructor, which here is moodsRows.
		 */
		public void addNewsItem(HospitalBean.datas newsitem) {
			hospitals.add(newsitem);
		}
	}
}
