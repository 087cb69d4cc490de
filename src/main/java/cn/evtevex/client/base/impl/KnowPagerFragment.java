/*
 * Builds a three-tab pet catalogue: a ViewPager holds three ContentPage tabs, each with an
 * XListView for species 2, 1 and 3 entries. loadData fetches the pet list over HTTP, parses it
 * with fastjson into KnowPagePet, copies each entry into a Pet02, sorts it into dogs, cats or
 * others, and replaces the matching list view's adapter. Tab buttons and swipes share the same
 * highlighting and both ask the selected ContentPage to reload, which calls loadData again and
 * returns whatever list the last successful response filled. Tapping a row sends the matching
 * Pet02 to KnowItemActivity.
 */
package cn.evtevex.client.base.impl;

import cn.evtevex.client.application.ContextUrl;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evtevex.client.MainActivity;
import cn.evtevex.client.R;
import cn.evtevex.client.activity.KnowItemActivity;
import cn.evtevex.client.application.AppInfo;
import cn.evtevex.client.base.PagerBaseFragment;
import cn.evtevex.client.bean.KnowPagePet;
import cn.evtevex.client.bean.Pet02;
import cn.evtevex.client.fragment.ContentPage;
import cn.evtevex.client.view.XListView;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener so the three tab buttons share one onClick. The user icon and list
 * rows use their own anonymous listeners.
 */
public class KnowPagerFragment extends PagerBaseFragment implements View.OnClickListener{//知道中的ViewPager布局
	private View mView;
	/**
	 * Holds the last parsed response and is overwritten on each success. The lists below are built
	 * from it.
	 */
	private KnowPagePet knowPagePet ;//宠物列表的json
	private ViewPager vp_know;
	private Button bt_know_viepager01;
	private Button bt_know_viepager02;
	private Button bt_know_viepager03;
	private View v_01;
	private View v_02;
	private View v_03;
	/**
	 * Pages in the order tab01, tab02, tab03. Mvpadapter reads this list by page position, so the
	 * order must match the button indexes 0, 1 and 2 used in onClick and onPageSelected.
	 */
	private List<View> mViews = new ArrayList<View>(); 
	private ContentPage tab01;
	private ContentPage tab02;
	private ContentPage tab03;
	private XListView lv_dog;
	private XListView lv_cat;
	private XListView lv_else;
	/**
	 * Null until the first response with status 0. Each such response replaces it with a new list.
	 */
	private ArrayList<Pet02> cats;//存放猫的参数
	private List<Pet02> list1 = new ArrayList<Pet02>();
	/**
	 * list2 and list3 start empty and back the first adapters of lv_cat and lv_else until loadData
	 * swaps in cats or others.
	 */
	private List<Pet02> list2 = new ArrayList<Pet02>();
	private List<Pet02> list3 = new ArrayList<Pet02>();
	private ArrayList<Pet02> dogs;//存放狗的参数
	private ArrayList<Pet02> others;
	/**
	 * Reassigned on every matching entry in loadData and in initView, so it holds the most
	 * recently built adapter rather than the one for any one list.
	 */
	private mlvadapter adapter;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with no parent. initView reads every child through mView, so it must run after
		// this assignment.
		mView = View.inflate(getActivity(), R.layout.knowpager_fragment, null);
		initView();
		return mView;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	private void initView() {
		ImageView iv_back = (ImageView) mView.findViewById(R.id.iv_back);
		// The header hides the back arrow and shows the user icon, which opens or closes the
		// sliding menu.
		iv_back.setVisibility(View.GONE);
		ImageView iv_user = (ImageView) mView.findViewById(R.id.iv_user);
		iv_user.setVisibility(View.VISIBLE);
		TextView tv_public_title = (TextView) mView.findViewById(R.id.tv_public_title);//知道页面的头部
		tv_public_title.setText("宠物全书");
		iv_user.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The cast requires the host activity to be MainActivity.
				MainActivity	mainActivity = (MainActivity) getActivity(); 
				mainActivity.getSlidingMenu().toggle();
			}
		});
		bt_know_viepager01 = (Button) mView.findViewById(R.id.bt_know_viepager01);
		bt_know_viepager02 = (Button) mView.findViewById(R.id.bt_know_viepager02);
		bt_know_viepager03 = (Button) mView.findViewById(R.id.bt_know_viepager03);
		v_01 = mView.findViewById(R.id.v_01);
		v_02 = mView.findViewById(R.id.v_02);
		v_03 = mView.findViewById(R.id.v_03);
		bt_know_viepager01.setOnClickListener(this);
		bt_know_viepager02.setOnClickListener(this);
		bt_know_viepager03.setOnClickListener(this);
		vp_know = (ViewPager) mView.findViewById(R.id.vp_know);
		LayoutInflater.from(getActivity());
		// requestData only starts a fetch, so the value it returns comes from an earlier response,
		// not the one just sent.
		tab01 = new ContentPage(AppInfo.getContext()){
			
			// The request is sent asynchronously through HttpUtils. The returned dogs is the
			// list from an earlier success, or null before the first one.
			@Override  
			protected Object requestData() {				
				loadData();//联网获取数据
				return dogs;
			}

			@Override
			protected View createSuccessView() {
			
				return View.inflate(AppInfo.getContext(), R.layout.dog_viewpager, null);
			}
		};
		// Same pattern as tab01, but it returns cats, the species 1 list.
		tab02 = new ContentPage(AppInfo.getContext()){
			
			@Override
			protected Object requestData() {
				
				loadData();//联网获取数据
				return cats;
			}

			@Override
			protected View createSuccessView() {
			
				return View.inflate(AppInfo.getContext(), R.layout.cat_viewpager, null);
			}
		};
		// Same pattern, returning others, the species 3 list.
		tab03 = new ContentPage(AppInfo.getContext()){
			
			@Override
			protected Object requestData() {
				
				loadData();//联网获取数据
				return others;
			}

			@Override
			protected View createSuccessView() {
			
				return View.inflate(AppInfo.getContext(), R.layout.else_viewpager, null);
			}
		};
		// Each list is looked up inside its own ContentPage, matching the layout that tab's
		// createSuccessView inflates.
		lv_dog = (XListView) tab01.findViewById(R.id.lv_dog);
		lv_cat = (XListView) tab02.findViewById(R.id.lv_cat);
		lv_else = (XListView) tab03.findViewById(R.id.lv_else);
		lv_dog.setOverScrollMode(XListView.OVER_SCROLL_NEVER);//去除listview拉到顶点时出现蓝色阴影
		lv_cat.setOverScrollMode(XListView.OVER_SCROLL_NEVER);
		lv_else.setOverScrollMode(XListView.OVER_SCROLL_NEVER);
		//右侧抽屉数据
		HttpUtils http = new HttpUtils();
		/*联网获取右侧抽屉的数据*/
		String url = ContextUrl.Urltotal+contextUrl.knowPage;  				 
		http.send(HttpRequest.HttpMethod.GET, url , new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				
			}
			@Override
			public void onFailure(HttpException error, String msg) {
				
			}
			@Override
			public void onLoading(long total, long current, boolean isUploading) {
				super.onLoading(total, current, isUploading);
			}
		});
		// First fetch, so the lists can fill before any tab is selected.
		loadData();//联网获取数据
		// With pulling off, the load-more handler below only closes the indicators 2000 ms after
		// it fires.
		lv_dog.setPullLoadEnable(false);//上拉加载
        lv_dog.setPullRefreshEnable(false);//下拉刷新
		lv_dog.setXListViewListener(new XListView.IXListViewListener() {
			
			@Override
			public void onRefresh() {
				
			}
			
			@Override
			public void onLoadMore() {
				// The Handler is created on the thread running the listener, so closerefresh runs
				// on that thread two seconds later.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						closerefresh();
					}
				}, 2000);
			}
		});
		/* 让listview有点击事件 */
		lv_dog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// m is emptied right after the event call, so each click reports only its own
				// entry.
				m.put("position", "知道界面的狗狗条目被电击了");
				onEventUmeng(getActivity(), "knowPage_know_selectPet",m,position);
				m.clear();//使用完要清空
				Intent intent = new Intent();
				intent.setClass(getActivity(), KnowItemActivity.class);
				//使用Bundle来向第二个界面传递实例化的对象
				Bundle b = new Bundle();
				// Position 1 reads index 0 of dogs. lv_dog only gets an adapter inside
				// loadData, over dogs, so a row can be clicked only after dogs has been
				// filled.
				b.putSerializable("knowPagePet", dogs.get(position-1));    
		        //封装好了之后就放入Intent中进行传递
		        intent.putExtras(b);
		        // The raw list position is sent too, not the zero-based index used for the Bundle.
		        intent.putExtra("position", position);
				startActivity(intent);
			}
		});
		// Starts on an adapter over the empty list2 until loadData sets one over cats.
		adapter = new mlvadapter(list2);
		lv_cat.setAdapter(adapter);
		lv_cat.setPullLoadEnable(false);//上拉加载
        lv_cat.setPullRefreshEnable(false);//下拉刷新
        lv_cat.setXListViewListener(new XListView.IXListViewListener() {
			
			@Override
			public void onRefresh() {
				
			}
			
			@Override
			public void onLoadMore() {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						closerefresh();
					}
				}, 2000);
			}
		});
        
		/* 让listview有点击事件 */
		lv_cat.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				m.put("position", "知道界面的猫猫条目被电击了");
				onEventUmeng(getActivity(), "knowPage_know_selectPet",m,position);
				m.clear();//使用完要清空
				Intent intent = new Intent();
				intent.setClass(getActivity(), KnowItemActivity.class);
				Bundle b = new Bundle();
				// Position 1 reads index 0 of cats, the list filled with species 1 in
				// loadData.
				b.putSerializable("knowPagePet", cats.get(position-1));    
		        //封装好了之后就放入Intent中进行传递
		        intent.putExtras(b);
		        intent.putExtra("position", position);
				startActivity(intent);
			}
		});
		// adapter was just assigned, so this branch runs and lv_else starts with an adapter over
		// the empty list3.
		if(adapter!=null){
		  adapter = new mlvadapter(list3);
		  lv_else.setAdapter(adapter);
		}
		lv_else.setPullLoadEnable(false);//上拉加载
		lv_else.setPullRefreshEnable(false);//下拉刷新
		lv_else.setXListViewListener(new XListView.IXListViewListener() {
			
			@Override
			public void onRefresh() {
				
			}
			
			@Override
			public void onLoadMore() {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						closerefresh();
					}
				}, 2000);
			}
		});
		lv_else.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				m.put("position", "知道界面的其他宠物条目被电击了");
				onEventUmeng(getActivity(), "knowPage_know_selectPet",m,position);
				m.clear();//使用完要清空
				Intent intent = new Intent();
				intent.setClass(getActivity(), KnowItemActivity.class);
				Bundle b = new Bundle();
				// Position 1 reads index 0 of others. lv_else starts on an adapter over list3
				// and is switched to one over others once loadData finds a species 3 entry.
				b.putSerializable("knowPagePet", others.get(position-1));    
		        //封装好了之后就放入Intent中进行传递
		        intent.putExtras(b);
		        intent.putExtra("position", position);
				startActivity(intent);
			}
		});
	   	// Adding order sets page indexes: 0 is dogs, 1 is cats, 2 is others.
	   	mViews.add(tab01);
		mViews.add(tab02);
		mViews.add(tab03);
		vp_know.setAdapter(new Mvpadapter());//setAdapter
		// Swipes get the same highlighting and reload as the buttons in onClick.
		vp_know.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int pagerint) {//页面选中时调用
				switch (pagerint) {
				case 0:
					// shihuangse marks the selected tab, danhuise the other two. Only the selected
					// tab's underline view is visible.
					bt_know_viepager01.setTextColor(getResources().getColor(R.color.shihuangse));
					bt_know_viepager02.setTextColor(getResources().getColor(R.color.danhuise));
					bt_know_viepager03.setTextColor(getResources().getColor(R.color.danhuise));
					v_01.setVisibility(View.VISIBLE);
					v_02.setVisibility(View.INVISIBLE);
					v_03.setVisibility(View.INVISIBLE);
					// Makes the ContentPage call requestData again, which sends a new list request
					// through loadData.
					tab01.requestDataAndRefreshPage();//更新ContentPage类
					break;
				case 1:
					bt_know_viepager01.setTextColor(getResources().getColor(R.color.danhuise));
					bt_know_viepager02.setTextColor(getResources().getColor(R.color.shihuangse));
					bt_know_viepager03.setTextColor(getResources().getColor(R.color.danhuise));
					v_01.setVisibility(View.INVISIBLE);
					v_02.setVisibility(View.VISIBLE);
					v_03.setVisibility(View.INVISIBLE);
					tab02.requestDataAndRefreshPage();//更新ContentPage类
					break;
				case 2:
					bt_know_viepager01.setTextColor(getResources().getColor(R.color.danhuise));
					bt_know_viepager02.setTextColor(getResources().getColor(R.color.danhuise));
					bt_know_viepager03.setTextColor(getResources().getColor(R.color.shihuangse));
					v_01.setVisibility(View.INVISIBLE);
					v_02.setVisibility(View.INVISIBLE);
					v_03.setVisibility(View.VISIBLE);
					tab03.requestDataAndRefreshPage();//更新ContentPage类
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
	/**
	 * Caches the two text views of a row so a recycled row skips findViewById.
	 */
	public class Viewholder{//listView的ViewHolder
		TextView desc;//文本描述
		TextView top;//大文本
		
	}
	/**
	 * Keeps the list it is given by reference, so it shows the list passed in and not a copy.
	 */
	public class mlvadapter extends BaseAdapter{//listView的适配器
		 private List<Pet02> lvlist;//存放数据的集合
		 LayoutInflater listContainer; //视图容器
		 public mlvadapter(List<Pet02> list) {
			
			 lvlist =list;
			
		}

		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Viewholder holder;
			// A null convertView means there is no row to reuse, so one is inflated and its holder
			// stored as the tag. Otherwise the holder is read back from the tag.
			if(convertView == null){
			holder = new Viewholder();
			//创建视图容器并设置上下文
			listContainer = LayoutInflater.from(getActivity());
			//用LayoutInflater得到组件的实例化对象
			convertView = listContainer.inflate(R.layout.item_listview_know,null);//加载布局
			//获取句柄
			holder.desc = (TextView)convertView.findViewById(R.id.tv_desc_know);
			holder.top = (TextView)convertView.findViewById(R.id.tv_top_know);
		    convertView.setTag(holder);
			}else{
				holder = (Viewholder)convertView.getTag();
			}
			//将数据在图层上显示出来
			holder.top.setText(lvlist.get(position).getName());
			holder.desc.setText(lvlist.get(position).getCoreProperty());
			return convertView;
		}

		@Override
		public int getCount() {
			
			// An empty list gives zero rows.
			return lvlist.size();
		}

		@Override
		public Object getItem(int position) {
			
			return lvlist.get(position);
		}

		@Override
		public long getItemId(int position) {
			
			// The row id is simply the position.
			return position;
		}
		
	}	
	
	/**
	 * Each call makes a new HttpUtils and request. The lists change only later, in onSuccess, so
	 * callers that read dogs, cats or others right away get the values from the previous response.
	 */
	private void loadData() {
		HttpUtils http = new HttpUtils();
		/* 联网获取宠物列表的数据 */
		String url =ContextUrl.Urltotal+contextUrl.petList;  				 
		http.send(HttpRequest.HttpMethod.GET, url , new RequestCallBack<String>() {
			@Override
			public void onLoading(long total, long current, boolean isUploading) {
				super.onLoading(total, current, isUploading);
			}
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// The whole body is parsed before the status is checked.
				knowPagePet = JSON.parseObject(responseInfo.result, KnowPagePet.class);//将JSON串解析为KnowPagePet对象
				System.out.println("开始啦!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!1");
					System.out.println(responseInfo.result);
				// Only status 0 rebuilds the lists. With any other status, the old lists and
				// adapters stay.
				if(knowPagePet.getStatus() == 0){//解析成功
					// New lists are made on each success, so adapters built earlier keep showing
					// the old lists until they are replaced below.
					cats = new ArrayList<Pet02>();//存放猫的参数
		         	dogs = new ArrayList<Pet02>();//存放狗的参数
		         	others = new ArrayList<Pet02>();
		     		// With zero entries, the three lists stay empty and no adapter is replaced.
		     		int count = knowPagePet.getData().size();
		     		for(int j = 0;j < count;j++){
		     			// Every listed field is copied one by one from the parsed entry into a new
		     			// Pet02.
		     			Pet02 pet = new Pet02();
		     			pet.setName(knowPagePet.getData().get(j).getName());
		     			pet.setCoreProperty(knowPagePet.getData().get(j).getCoreProperty());
		     			pet.setCtime(knowPagePet.getData().get(j).getCtime());
		     			pet.setDestructiveValue(knowPagePet.getData().get(j).getDestructiveValue());
		     			pet.setFriendlyValue(knowPagePet.getData().get(j).getFriendlyValue());
		     			pet.setHairColor(knowPagePet.getData().get(j).getHairColor());
		     			pet.setId(knowPagePet.getData().get(j).getId());
		     			pet.setKeyName(knowPagePet.getData().get(j).getKeyName());
		     			pet.setObeyValue(knowPagePet.getData().get(j).getObeyValue());
		     			pet.setPhotoAddress(knowPagePet.getData().get(j).getPhotoAddress());
		     			pet.setShape(knowPagePet.getData().get(j).getShape());
		     			pet.setSoundValue(knowPagePet.getData().get(j).getSoundValue());
		     			pet.setSpecies(knowPagePet.getData().get(j).getSpecies());
		     			pet.setStrategy(knowPagePet.getData().get(j).getStrategy());
		     			pet.setWisdomValue(knowPagePet.getData().get(j).getWisdomValue());
     					// Species 1 goes to cats and lv_cat, 2 to dogs and lv_dog, 3 to
     					// others and lv_else. Any other value is copied but never added to a
     					// list.
     					if(knowPagePet.getData().get(j).getSpecies()==1){//species这个属性值为1的时候是猫  
		     				cats.add(pet);//将一个属性为猫猫的对象装进集合中
		     				// A new adapter is set for each matching entry. For example, with
		     				// species 1, 2, 1, lv_cat gets an adapter at j=0 and again at j=2 over
		     				// the same growing list, and lv_dog gets one at j=1.
		     				adapter = new mlvadapter(cats);
		     				lv_cat.setAdapter(adapter);
		     			}
		     			if(knowPagePet.getData().get(j).getSpecies()==2){//species这个属性值为2的时候是狗
		     				dogs.add(pet);//将一个属性为狗狗的对象装进集合中
		     				adapter = new mlvadapter(dogs);
		     				lv_dog.setAdapter(adapter);
		     			}
		     			if(knowPagePet.getData().get(j).getSpecies()==3){//species这个属性值为3的时候是其他动物
		     				others.add(pet);
		     				adapter = new mlvadapter(others);
		     				lv_else.setAdapter(adapter);
		     			}
		     		}  				
				}
			}
			// On failure nothing changes, so the lists keep their earlier contents, or stay null
			// before the first success.
			@Override
			public void onFailure(HttpException error, String msg) {			
			}
		});
	}
	
	/**
	 * Serves the three prebuilt tab views from mViews instead of creating pages.
	 */
	class Mvpadapter extends PagerAdapter{

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View view = mViews.get(position);
			// The view is returned as the page key, which isViewFromObject matches by identity.
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The view stays in mViews, so it can be added again when the page comes back.
			container.removeView(mViews.get(position));
		}

		@Override
		public int getCount() {
			// Fixed at three pages, so mViews must hold exactly three views.
			return 3;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}
	
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.bt_know_viepager01:
			// When this changes the page, ViewPager also calls onPageSelected, which repeats this
			// styling and reload.
			vp_know.setCurrentItem(0);
			bt_know_viepager01.setTextColor(getResources().getColor(R.color.shihuangse));
			bt_know_viepager02.setTextColor(getResources().getColor(R.color.danhuise));
			bt_know_viepager03.setTextColor(getResources().getColor(R.color.danhuise));
			v_01.setVisibility(View.VISIBLE);
			v_02.setVisibility(View.INVISIBLE);
			v_03.setVisibility(View.INVISIBLE);
			tab01.requestDataAndRefreshPage();//更新ContentPage类
			break;
			// Same as the first button, for page 1 and tab02.
			case R.id.bt_know_viepager02:
				vp_know.setCurrentItem(1);
				bt_know_viepager01.setTextColor(getResources().getColor(R.color.danhuise));
				bt_know_viepager02.setTextColor(getResources().getColor(R.color.shihuangse));
				bt_know_viepager03.setTextColor(getResources().getColor(R.color.danhuise));
				v_01.setVisibility(View.INVISIBLE);
				v_02.setVisibility(View.VISIBLE);
				v_03.setVisibility(View.INVISIBLE);
				tab02.requestDataAndRefreshPage();//更新ContentPage类
			break;
			
			// Same again, for page 2 and tab03.
			case R.id.bt_know_viepager03:
				vp_know.setCurrentItem(2);
				bt_know_viepager01.setTextColor(getResources().getColor(R.color.danhuise));
				bt_know_viepager02.setTextColor(getResources().getColor(R.color.danhuise));
				bt_know_viepager03.setTextColor(getResources().getColor(R.color.shihuangse));
				v_01.setVisibility(View.INVISIBLE);
				v_02.setVisibility(View.INVISIBLE);
				v_03.setVisibility(View.VISIBLE);
				tab03.requestDataAndRefreshPage();//更新ContentPage类
			break;
			
	     default:
		break;
		}
		
	}
	/**
	 * Ends the refresh and load-more indicators on lv_dog, turns pull-to-load off again, and sets
	 * the refresh time label.
	 */
	private void closerefresh(){
		lv_dog.stopRefresh();  
	    lv_dog.stopLoadMore();   
	    lv_dog.setPullLoadEnable(false);
        lv_dog.setRefreshTime("刚刚");//设置刷新的时间
	}
}
