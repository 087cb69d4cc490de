/*
 * Shows a two-page disease browser for dogs and cats, each page with a list of body part names on
 * the left and disease names on the right. One GET request fills every list: onSuccess sorts the
 * parsed Illness entries by species, collects distinct body part names and flags common diseases.
 * Picking a body part refills a per-species right list from that species' full list, and picking a
 * disease opens SearchResultjibing with the whole Illness and the picked id. The page change
 * listener and the tab buttons share the same highlight logic, and page index 0 always means the
 * dog page and 1 the cat page.
 */
package cn.evtevex.client.activity;

import cn.evtevex.client.application.ContextUrl;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import cn.evtevex.client.R;
import cn.evtevex.client.bean.Illness;
import cn.evtevex.client.bean.Illness.datas;
import cn.evtevex.client.view.MyListview;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class JibingActivity extends BaseActivity implements OnClickListener{

	private Button bt_jb_changjian;
	private Button bt_jb_buwei;
	private ViewPager vp_jibing;
	private MyListview lv_cat_keshi;
	private ListView lv_dog_right;
	private MyListview lv_dog_keshi;
	private ListView lv_cat_right;
	private ImageButton ib_jibing_back;
	/**
	 * Holds the two pager pages in fixed order; Madapter hands out these same View objects and
	 * never inflates new ones.
	 */
	private List<View> mViews = new ArrayList<View>();
	private View dogPage;
	private View catPage;
	private View v_jibing01;
	private View v_jibing02;
	/**
	 * Distinct body part names per species, filled only in onSuccess, so they are empty until the
	 * request succeeds.
	 */
	private List<String> dog_left_list = new ArrayList<String>();
	private List<String> cat_left_list = new ArrayList<String>();
	private BaseShiRight dog_keshi_adapter;
	private BaseShiRight cat_keshi_adapter;
	private BaseRightShiRight dog_right_adapter;
	private BaseRightShiRight cat_right_adapter;
	/**
	 * Every entry of one species, the source that the per-body-part lists are filtered from.
	 */
	private List<datas> dog_right_list_all = new ArrayList<Illness.datas>();
	private List<datas> cat_right_list_all = new ArrayList<Illness.datas>();
	/**
	 * Filtered entries for the picked body part, cleared and refilled in place so an adapter
	 * already wrapping this list sees the change after notifyDataSetChanged.
	 */
	private List<datas> dog_right_list = new ArrayList<Illness.datas>();
	private List<datas> cat_right_list = new ArrayList<Illness.datas>();
	private Illness illness;
	/**
	 * Entries whose isCommonDisease is 1, shown on the right when the page first loads and when
	 * the common label is clicked.
	 */
	private List<Illness.datas> dog_comondisen = new ArrayList<Illness.datas>();
	private List<Illness.datas> cat_comondisen = new ArrayList<Illness.datas>();
	private TextView tv_commen_dog;
	private TextView tv_commen_cat;
	/**
	 * Last clicked left-row index per species, starting at 0; onPageSelected uses it to pick the
	 * body part to refilter.
	 */
	private int dog_keshi_pos;
	private int cat_keshi_pos;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_jibing);
		initView();
		initDate();
		
	}

	private void initView() {
		ib_jibing_back = (ImageButton) findViewById(R.id.ib_jibing_back);
		bt_jb_changjian = (Button) findViewById(R.id.bt_jb_changjian);
		bt_jb_buwei = (Button) findViewById(R.id.bt_jb_buwei);
		v_jibing01 = findViewById(R.id.v_jibing01);
		v_jibing02 = findViewById(R.id.v_jibing02);
		vp_jibing = (ViewPager) findViewById(R.id.vp_jibing);
	}

	private void initDate() {
		// 设置点击事件
		bt_jb_changjian.setOnClickListener(this);
		bt_jb_buwei.setOnClickListener(this);
		ib_jibing_back.setOnClickListener(this);
		// vp_jibing条目信息加载
		dogPage = View.inflate(this, R.layout.vp_jb_changjian, null);
		catPage = View.inflate(this, R.layout.vp_jb_buwei, null);

		// These pages are inflated but not yet attached, so their children must be looked up on
		// dogPage and catPage. The activity's findViewById would not find them.
		lv_dog_keshi = (MyListview) dogPage.findViewById(R.id.lv_dog_keshi);
		lv_dog_right = (ListView) dogPage.findViewById(R.id.lv_dog_right);
		tv_commen_dog = (TextView) dogPage.findViewById(R.id.tv_commen_dog);
		
		lv_cat_keshi = (MyListview) catPage.findViewById(R.id.lv_cat_keshi);
		lv_cat_right = (ListView) catPage.findViewById(R.id.lv_cat_right);
		tv_commen_cat = (TextView) catPage.findViewById(R.id.tv_commen_cat);
		
		//获取服务器数据
		//创建utils对象
		HttpUtils http = new HttpUtils();
		//向服务器请求数据
		http.send(HttpMethod.GET, ContextUrl.Urltotal+contextUrl.suoyoujibingsousuojieguo, new RequestCallBack<String>() {
			@Override
			public void onLoading(long total, long current, boolean isUploading) {
				super.onLoading(total, current, isUploading);
			}
			private HashSet<String> dog_hs;
			private HashSet<String> cat_hs;
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// 解析json对象并封装到Illness中
				illness= JSON.parseObject(responseInfo.result,Illness.class);
				if(illness.getStatus()==0){
					//先判断是什么动物如果是狗dog如果是猫cat
					
					dog_hs = new HashSet<String>();
					
					cat_hs = new HashSet<String>();
					for (int i = 0; i < illness.getData().size(); i++) {
						if(illness.getData().get(i).getSpecies()==2){
							dog_hs.add(illness.getData().get(i).getBodyPartsName());
							dog_right_list_all.add(illness.getData().get(i));
							if(illness.getData().get(i).getIsCommonDisease()==1){
								dog_comondisen.add(illness.getData().get(i));
							}
						}else if(illness.getData().get(i).getSpecies()==1){
							cat_hs.add(illness.getData().get(i).getBodyPartsName());
							cat_right_list_all.add(illness.getData().get(i));
							if(illness.getData().get(i).getIsCommonDisease()==1){
								cat_comondisen.add(illness.getData().get(i));
							}
						}
					}

					//将左侧的信息加载进dog_left_list中
					Iterator<String> it_d = dog_hs.iterator();
					while (it_d.hasNext()) {
						dog_left_list.add(it_d.next());
					}
					//将左侧的信息加载进cat_left_list中
					
					Iterator<String> it_c = cat_hs.iterator();
					while (it_c.hasNext()) {
						cat_left_list.add(it_c.next());
					}
					
				}
				// String concatenation makes dkeshi a non-null String, so equals is always called
				// on a real object even if a name is null.
				if(dog_left_list.size()!=0){
					String dkeshi = ""+dog_left_list.get(0);
					dog_right_list.clear();
					for (int k = 0; k < dog_right_list_all.size(); k++) {
						
						if(dkeshi.equals(dog_right_list_all.get(k).getBodyPartsName())){
							
							dog_right_list.add(dog_right_list_all.get(k));
						}
					}
				}
				if(cat_left_list.size()!=0){
					String ckeshi = ""+cat_left_list.get(0);
					cat_right_list.clear();
					for (int c = 0; c < cat_right_list_all.size(); c++) {
						
						if(ckeshi.equals(cat_right_list_all.get(c).getBodyPartsName())){
							
							cat_right_list.add(cat_right_list_all.get(c));
						}
					}
				}
				
				//设置适配器
				dog_keshi_adapter = new BaseShiRight(dog_left_list);
				lv_dog_keshi.setAdapter(dog_keshi_adapter);
				dog_keshi_adapter.notifyDataSetChanged();
				dog_right_adapter = new BaseRightShiRight(dog_comondisen);
				lv_dog_right.setAdapter(dog_right_adapter);
				dog_right_adapter.notifyDataSetChanged();
				cat_keshi_adapter = new BaseShiRight(cat_left_list);
				lv_cat_keshi.setAdapter(cat_keshi_adapter);
				cat_keshi_adapter.notifyDataSetChanged();
				cat_right_adapter = new BaseRightShiRight(cat_comondisen);
				lv_cat_right.setAdapter(cat_right_adapter);
				cat_right_adapter.notifyDataSetChanged();
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// 请求失败
				LogUtils.e("请求疾病数据失败了");
				
			}
		});

		// Both pages must be in mViews before setAdapter, because getCount reads its size. Index 0
		// is dogPage and index 1 is catPage, which onPageSelected and onClick rely on.
		mViews.add(dogPage);
		mViews.add(catPage);
		Madapter jibingadapter = new Madapter();

		vp_jibing.setAdapter(jibingadapter);
		
		// Gives the left lists adapters over the still-empty name lists; onSuccess later replaces
		// them with new adapters over the same list objects.
		dog_keshi_adapter = new BaseShiRight(dog_left_list);
		lv_dog_keshi.setAdapter(dog_keshi_adapter);
		
		cat_keshi_adapter = new BaseShiRight(cat_left_list);
		lv_cat_keshi.setAdapter(cat_keshi_adapter);
		//相应常见科区点击事件
		tv_commen_dog.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				tv_commen_dog.setTextColor(getResources().getColor(R.color.white));
				//设置适配器
				dog_keshi_adapter = new BaseShiRight(dog_left_list);
				lv_dog_keshi.setAdapter(dog_keshi_adapter);
				dog_keshi_adapter.notifyDataSetChanged();
				dog_right_adapter = new BaseRightShiRight(dog_comondisen);
				lv_dog_right.setAdapter(dog_right_adapter);
				dog_right_adapter.notifyDataSetChanged();
			}
		});
		
		tv_commen_cat.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				tv_commen_cat.setTextColor(getResources().getColor(R.color.white));
				cat_keshi_adapter = new BaseShiRight(cat_left_list);
				lv_cat_keshi.setAdapter(cat_keshi_adapter);
				cat_keshi_adapter.notifyDataSetChanged();
				cat_right_adapter = new BaseRightShiRight(cat_comondisen);
				lv_cat_right.setAdapter(cat_right_adapter);
				cat_right_adapter.notifyDataSetChanged();
				
			}
		});
		//vp_jibing条目信息的点击事件
		
		lv_dog_keshi.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				// Position indexes dog_left_list because the dog left adapter wraps that same list
				// object.
				String dkeshi = ""+dog_left_list.get(position);
				dog_keshi_pos = position;
				dog_right_list.clear();
				System.out.println(dkeshi);
				for (int k = 0; k < dog_right_list_all.size(); k++) {
					
					if(dkeshi.equals(dog_right_list_all.get(k).getBodyPartsName())){
						dog_right_list.add(dog_right_list_all.get(k));
					}
					
				}
				//恢复默认颜色
				for (int i = 0; i < parent.getChildCount(); i++) {
					TextView tvc = (TextView) parent.getChildAt(i).findViewById(R.id.tv_zz_item);
					tvc.setTextColor(getResources().getColor(R.color.black));
					
				}
				 //点击后修改文字颜色及相关数据
				tv_commen_dog.setTextColor(getResources().getColor(R.color.black));
				TextView tv = (TextView) view.findViewById(R.id.tv_zz_item);
				tv.setTextColor(getResources().getColor(R.color.white));
				// Binding the adapter to dog_right_list means later in-place refills by
				// onPageSelected show up after notifyDataSetChanged.
				dog_right_adapter = new BaseRightShiRight(dog_right_list);
				lv_dog_right.setAdapter(dog_right_adapter);
				dog_right_adapter.notifyDataSetChanged();
				
			}});
		lv_dog_right.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				Intent intent = new Intent(JibingActivity.this, SearchResultjibing.class);
				Bundle b = new Bundle();
				// putSerializable accepts the whole parsed Illness, so the next screen receives
				// every entry of both species along with the picked id.
				b.putSerializable("illness", illness);
				intent.putExtras(b);
				// getItemAtPosition returns the datas from whichever right adapter is bound,
				// either the common list or the filtered list.
				int dogid = ((datas) parent.getItemAtPosition(position)).getId();
				intent.putExtra("id", dogid);
				startActivity(intent);
			}});
		
		lv_cat_keshi.setOnItemClickListener(new OnItemClickListener() {


			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Same steps as the dog left list, working on the cat lists and cat_keshi_pos.
				String ckeshi = ""+cat_left_list.get(position);
				cat_keshi_pos = position;
				cat_right_list.clear();
				for (int k = 0; k < cat_right_list_all.size(); k++) {
					
					if(ckeshi.equals(cat_right_list_all.get(k).getBodyPartsName())){
						cat_right_list.add(cat_right_list_all.get(k));
					}
					
				}
				//恢复默认颜色
				for (int i = 0; i < parent.getChildCount(); i++) {
					TextView tvcc = (TextView) parent.getChildAt(i).findViewById(R.id.tv_zz_item);
					tvcc.setTextColor(getResources().getColor(R.color.black));
					
				}
				
				//点击后修改文字颜色及相关数据
				TextView tv = (TextView) view.findViewById(R.id.tv_zz_item);
				tv.setTextColor(getResources().getColor(R.color.white));
				
				tv_commen_cat.setTextColor(getResources().getColor(R.color.black));
				//参数改变后通知适配器重建adapter
				cat_right_adapter = new BaseRightShiRight(cat_right_list);
				lv_cat_right.setAdapter(cat_right_adapter);
				cat_right_adapter.notifyDataSetChanged();
				
			}});
		lv_cat_right.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(JibingActivity.this, SearchResultjibing.class);
				Bundle b = new Bundle();
				b.putSerializable("illness", illness);
				intent.putExtras(b);
				int catid = ((datas) parent.getItemAtPosition(position)).getId();
				intent.putExtra("id", catid);
				startActivity(intent);
			}});
		
		//滚动界面的页面切换事件处理
		vp_jibing.setOnPageChangeListener(new OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				switch (position) {
				case 0:
					// m is cleared after each event call so the next event starts with only its
					// own params.
					m.put("params", "疾病的界面的常见分类界面的被选中了");
        			onEventUmeng(JibingActivity.this, "homePage_selfSearch_selectDiseaseDatabase", m, 0);
        			m.clear();
					
					bt_jb_changjian.setTextColor(getResources().getColor(R.color.shihuangse));
					bt_jb_buwei.setTextColor(getResources().getColor(R.color.danhuise));
					v_jibing01.setVisibility(View.VISIBLE);
					v_jibing02.setVisibility(View.INVISIBLE);
					// Refills dog_right_list in place from the picked body part name (the first until one
					// is picked).
					if(dog_left_list!=null&&dog_left_list.size()!=0){
						String dkeshi = ""+dog_left_list.get(dog_keshi_pos);
						dog_right_list.clear();
						for (int k = 0; k < dog_right_list_all.size(); k++) {
							
							if(dkeshi.equals(dog_right_list_all.get(k).getBodyPartsName())){
								dog_right_list.add(dog_right_list_all.get(k));
							}
							
						}
						dog_right_adapter.notifyDataSetChanged();
					}
					break;
					
				case 1:
					m.put("params", "疾病的界面的部位分类界面的被选中了");
        			onEventUmeng(JibingActivity.this, "homePage_selfSearch_selectDiseaseDatabase", m, 0);
        			m.clear();
					bt_jb_changjian.setTextColor(getResources().getColor(R.color.danhuise));
					bt_jb_buwei.setTextColor(getResources().getColor(R.color.shihuangse));
					v_jibing01.setVisibility(View.INVISIBLE);
					v_jibing02.setVisibility(View.VISIBLE);
					// Refills cat_right_list in place from the picked cat body part name (the first until
					// one is picked).
					if(cat_left_list.size()!=0){
					String ckeshi = ""+cat_left_list.get(cat_keshi_pos);
					cat_right_list.clear();
					for (int k = 0; k < cat_right_list_all.size(); k++) {
						
						if(ckeshi.equals(cat_right_list_all.get(k).getBodyPartsName())){
							cat_right_list.add(cat_right_list_all.get(k));
						}
						
					}
					cat_right_adapter.notifyDataSetChanged();
					}
					
					break;
					default:
					break;
					
				}
			}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				
			}
			
			@Override
			public void onPageScrollStateChanged(int arg0) {
				
			}
		});
					}

	@Override
	public void onClick(View v) {
		// Both tab buttons repeat the highlight of onPageSelected, then setCurrentItem moves the
		// pager, which runs onPageSelected again when the page actually changes.
		switch (v.getId()) {
		case R.id.bt_jb_changjian:
			m.put("params", "疾病的界面的常见常见界面被选中了");
			onEventUmeng(JibingActivity.this, "homePage_selfSearch_selectDiseaseDatabase", m, 0);
			m.clear();
			bt_jb_changjian.setTextColor(getResources().getColor(R.color.shihuangse));
			bt_jb_buwei.setTextColor(getResources().getColor(R.color.danhuise));
			v_jibing01.setVisibility(View.VISIBLE);
			v_jibing02.setVisibility(View.INVISIBLE);
			// dog_keshi_adapter is set during initDate before any click can arrive, so it is not
			// null here.
			dog_keshi_adapter.notifyDataSetChanged();
			vp_jibing.setCurrentItem(0);
			
			break;
			
		case R.id.bt_jb_buwei:
			m.put("params", "疾病的界面的常见部位界面被选中了");
			onEventUmeng(JibingActivity.this, "homePage_selfSearch_selectDiseaseDatabase", m, 0);
			m.clear();
			bt_jb_changjian.setTextColor(getResources().getColor(R.color.danhuise));
			bt_jb_buwei.setTextColor(getResources().getColor(R.color.shihuangse));
			v_jibing01.setVisibility(View.INVISIBLE);
			v_jibing02.setVisibility(View.VISIBLE);
			cat_keshi_adapter.notifyDataSetChanged();
			vp_jibing.setCurrentItem(1);
			
			break;
			
		// Reports the event, then finish closes this screen.
		case R.id.ib_jibing_back:
			m.put("params", "疾病的界面的后退按钮被电击了");
			onEventUmeng(JibingActivity.this, "homePage_selfSearch_selectDiseaseDatabase", m, 0);
			m.clear();
			finish();
			break;

		default:
			break;
		
	}
}

	/**
	 * Serves the two prebuilt pages from mViews; instantiateItem returns the page View itself as
	 * the key, which is why isViewFromObject compares by identity.
	 */
	public class Madapter extends PagerAdapter{


		@Override
		public int getCount() {
			return mViews.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object o) {
			return view==o;
		}

		// 销毁条目
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the same View object that instantiateItem added, so it can be attached again
			// later with its list state kept.
			container.removeView(mViews.get(position));
		}
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View view = mViews.get(position);
			container.addView(view);
			return view;
		}
	}
	/**
	 * Row holder shared by both list adapters; each holds the one TextView of its row layout.
	 */
	public class ViewHolder {
		TextView tv_key_name;
	}
	
	/**
	 * Left-list adapter showing body part names from the list it wraps. The list is kept by
	 * reference, not copied, so changes to dog_left_list or cat_left_list show up after
	 * notifyDataSetChanged.
	 */
	public class BaseShiRight extends BaseAdapter{
		
		
		private List<String> ll;

		public BaseShiRight(List<String> list) {
			this.ll = list;
		}

		
		@Override
		public int getCount() {
			
			// Both branches of the ternary give ll.size().
			return ll.size()==0?0:ll.size();
		}

		@Override
		public Object getItem(int position) {
			
			return ll.get(position);
		}

		@Override
		public long getItemId(int position) {
			
			// Row ids are just positions, so they are only stable while the wrapped list keeps the
			// same order.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = View.inflate(getApplicationContext(),
						R.layout.item_lv_zz, null);
				holder.tv_key_name = (TextView) convertView
						.findViewById(R.id.tv_zz_item);
				// Black is set only when a row is first inflated; a recycled row keeps whatever
				// color the click handlers last gave it.
				holder.tv_key_name.setTextColor(getResources().getColor(R.color.black));
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			holder.tv_key_name.setText(ll.get(position));

			return convertView;
		}
		
	}
	/**
	 * Right-list adapter showing each datas entry's name. getItem returns the datas itself, which
	 * the right item click listeners cast to read its id.
	 */
	public class BaseRightShiRight extends BaseAdapter{
		
		private List<datas> ll;
		

		public BaseRightShiRight(List<datas> list) {
			ll = list;
		}


		@Override
		public int getCount() {
			  
			return ll.size()==0?0:ll.size();
		}

		@Override
		public Object getItem(int position) {
			
			return ll.get(position);
		}

		@Override
		public long getItemId(int position) {
			
			return position;
		}

		/**
		 * Recycles rows through the ViewHolder tag, so the layout is inflated and searched only
		 * once per recycled row.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = View.inflate(getApplicationContext(),
						R.layout.item_lv_zz_right, null);
				holder.tv_key_name = (TextView) convertView
						.findViewById(R.id.tv_zz_item_right);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			holder.tv_key_name.setText(ll.get(position).getName());
			
			return convertView;
		}
		
	}
}
