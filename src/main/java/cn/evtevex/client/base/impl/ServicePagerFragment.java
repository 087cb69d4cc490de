/*
 * Shows the signed-in user's consultation history as a pull-to-refresh list, and opens a different
 * screen for each record depending on its bill status. initDate sends a GET carrying the stored
 * USER_ID, and its success callback passes the parsed bean to saveData, which replaces wzlist,
 * sorts it newest first and notifies MyAdapter. The same fetch runs when the view is created, on
 * pull-to-refresh, on the initdata button and when the BROADCAST_JUDGE broadcast arrives.
 * MyAdapter and the click handler both read wzlist directly, so whatever saveData stores is what
 * the rows and clicks see.
 */
package cn.evtevex.client.base.impl;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evtevex.client.R;
import cn.evtevex.client.activity.ChatActivity;
import cn.evtevex.client.activity.DiagnosisActivity;
import cn.evtevex.client.activity.WaitingActivity;
import cn.evtevex.client.application.AppInfo;
import cn.evtevex.client.application.ContextUrl;
import cn.evtevex.client.application.MyConstant;
import cn.evtevex.client.base.PagerBaseFragment;
import cn.evtevex.client.bean.WzHistoryBean;
import cn.evtevex.client.utils.FunUtils;
import cn.evtevex.client.utils.SharedPreUtil;
import cn.evtevex.client.utils.ToastUtil;
import cn.evtevex.client.view.XListView;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ServicePagerFragment extends PagerBaseFragment{

	private ImageButton initdata;
	private XListView lv_history_activity;
	private WzHistoryBean wh;
	/**
	 * Starts empty so the adapter reports zero rows until the first response, and saveData swaps
	 * in the bean's own list rather than filling this one.
	 */
	private List<WzHistoryBean.datas> wzlist = new ArrayList<WzHistoryBean.datas>();
	private MyAdapter adapter;
	private FrameLayout fl_list_service,fl_list_false;
	
	/**
	 * The receiver is registered on the host activity here and unregistered in onDestroy, so each
	 * fragment instance registers exactly once.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 注册广播
		getActivity().registerReceiver(mReceiver, new IntentFilter(MyConstant.BROADCAST_JUDGE));
	}
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}
	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View mView = View.inflate(getActivity(), R.layout.history_activity, null);
		initId(mView);
		// The request is asynchronous, and the adapter is only created on the next line, so
		// saveData relies on adapter being set before the response arrives.
		initDate();
		adapter = new MyAdapter();
		lv_history_activity.setAdapter(adapter);
		lv_history_activity.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// Click positions are shifted by one from wzlist, so tapping the first record
				// gives arg2 1 and index 0; status 4 does nothing, and any status outside 1 to 6
				// is ignored.
				if(wzlist.get(arg2-1).getBillStatus()==1){
					Intent intent = new Intent(getActivity(), WaitingActivity.class);
					// The id is sent as a String here, while statuses 5 and 6 pass getId()
					// unconverted, so the receiving activities must read different extra types.
					intent.putExtra("diagnosis_number", wzlist.get(arg2-1).getId() + "");
					intent.putExtra("description", wzlist.get(arg2-1).getDescription());
					startActivity(intent);
				}else if(wzlist.get(arg2-1).getBillStatus()==2){
					Intent intent = new Intent(getActivity(), ChatActivity.class);
					intent.putExtra("easemobname",wzlist.get(arg2-1).getEasemobName());
					startActivity(intent);
				}else if(wzlist.get(arg2-1).getBillStatus()==3){
					Intent intent = new Intent(getActivity(), ChatActivity.class);
					intent.putExtra("easemobname",wzlist.get(arg2-1).getEasemobName());
					intent.putExtra("isup",2);
					startActivity(intent);
				}else if(wzlist.get(arg2-1).getBillStatus()==4){
					
				}else if(wzlist.get(arg2-1).getBillStatus()==5){
					Intent intent = new Intent(getActivity(), DiagnosisActivity.class);
					intent.putExtra("diagnosis_number", wzlist.get(arg2-1).getId());
					intent.putExtra("diagnosis_status", wzlist.get(arg2-1).getBillStatus());
					startActivity(intent);
				}else if(wzlist.get(arg2-1).getBillStatus()==6){
					System.out.println("未评价状态");
					Intent intent = new Intent(getActivity(), DiagnosisActivity.class);
					intent.putExtra("diagnosis_number", wzlist.get(arg2-1).getId());
					intent.putExtra("diagnosis_status", wzlist.get(arg2-1).getBillStatus());
					startActivity(intent);
				}
			}
			
		});
		return mView;
	}

	private void initId(View mView) {
		lv_history_activity = (XListView) mView.findViewById(R.id.lv_history_activity);
		fl_list_service =  (FrameLayout) mView.findViewById(R.id.fl_list_service);
		fl_list_false = (FrameLayout) mView.findViewById(R.id.fl_list_false);
		initdata = (ImageButton) mView.findViewById(R.id.initdata);
		// Only pull-to-refresh is used; onLoadMore below is empty, so the whole history arrives in
		// one response.
		lv_history_activity.setPullLoadEnable(false);
		initdata.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				initDate();
			}
		});
		lv_history_activity.setXListViewListener(new XListView.IXListViewListener() {
					@Override
					public void onRefresh() {
						initDate();
					}

					@Override
					public void onLoadMore() {
					}
				});
	}

	private void initDate() {
		HttpUtils http = new HttpUtils();
		// With a 2000 ms cache expiry, repeated fetches inside two seconds, such as a refresh
		// straight after a broadcast, may be answered from the xUtils cache.
		http.configCurrentHttpCacheExpiry(2000);
		String url = ContextUrl.Urltotal+contextUrl.onlineGetPoseHistory;
		RequestParams params = new RequestParams();
		// Falls back to an empty userId when none is stored, and the request is still sent.
		String userId = SharedPreUtil.getString(getActivity(), "USER_ID", "");
		params.addQueryStringParameter("userId", userId);
		http.send(HttpRequest.HttpMethod.GET, url, params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				// On failure the current rows and panel visibility stay as they were; only the
				// refresh header is stopped.
				lv_history_activity.stopRefresh();
				ToastUtil.showToast("网络异常,请检查网络");
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				wh = JSON.parseObject(arg0.result , WzHistoryBean.class);
				closerefresh(lv_history_activity);
				// Any non-zero status leaves the list and the visible panel unchanged.
				if (wh.getStatus()==0) {
					if (wh.getData().size()>0) {
						fl_list_service.setVisibility(View.VISIBLE);
						fl_list_false.setVisibility(View.GONE);
						for (int i = 0; i < wh.getData().size(); i++) {
							// A single record with status 2 is enough to store pagerCount 3;
							// nothing here ever resets it to another value.
							if (wh.getData().get(i).getBillStatus()==2) {
								SharedPreUtil.putInt(AppInfo.getContext(), "pagerCount", 3);
							}
						}
						saveData(wh);
					}else {
						// wzlist is not cleared here, so the adapter keeps the old rows behind the
						// hidden list panel.
						fl_list_service.setVisibility(View.GONE);
						fl_list_false.setVisibility(View.VISIBLE);
					}
				}
			}
		});
	}
	class MyAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return wzlist.size();
		}

		@Override
		public Object getItem(int position) {
			// Always null, so row data is taken straight from wzlist by position.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				convertView = View.inflate(getActivity(), R.layout.item_listview_history, null);
				holder = new ViewHolder();
				holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
				holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
				holder.iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
				holder.iv_state = (ImageView) convertView.findViewById(R.id.iv_state);
				convertView.setTag(holder);
			}else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.tv_title.setText(wzlist.get(position).getDescription());
			holder.tv_time.setText(FunUtils.getStandardTimedata(wzlist.get(position).getCreatingTime().longValue()));
			// Every row loads the same image: the stored avatral value appended to the qiniu base,
			// not a per-record picture.
			BitmapUtils bitmapUtils = new BitmapUtils(getActivity());
			String url = ContextUrl.qiniu + SharedPreUtil.getString(getActivity(), "avatral", "");
			bitmapUtils.display(holder.iv_image, url);
			// Status 6 reuses the status 3 drawable; for other statuses a recycled row keeps
			// whatever state image it last showed.
			if (wzlist.get(position).getBillStatus()==1) {
				holder.iv_state.setImageResource(R.drawable.diagnosis_status_1);
			}else if (wzlist.get(position).getBillStatus()==2) {
				holder.iv_state.setImageResource(R.drawable.diagnosis_status_2);
			}else if (wzlist.get(position).getBillStatus()==3) {
				holder.iv_state.setImageResource(R.drawable.diagnosis_status_3);
			}else if (wzlist.get(position).getBillStatus()==4) {
				holder.iv_state.setImageResource(R.drawable.diagnosis_status_4);
			}else if (wzlist.get(position).getBillStatus()==5) {
				holder.iv_state.setImageResource(R.drawable.diagnosis_status_5);
			}else if (wzlist.get(position).getBillStatus()==6) {
				holder.iv_state.setImageResource(R.drawable.diagnosis_status_3);
			}
			return convertView;
		}
		
	}
	static class ViewHolder{
		TextView tv_title;
		TextView tv_time;
		ImageView iv_image;
		ImageView iv_state;
	}
	/**
	 * Called on every successful response, so pull-load is switched off again each time and the
	 * header label is set to "刚刚".
	 */
	private void closerefresh(XListView xv) {
		xv.stopRefresh();
		xv.stopLoadMore();
		xv.setPullLoadEnable(false);
		xv.setRefreshTime("刚刚");
	}
	public void saveData(WzHistoryBean wh) {
		this.wzlist = wh.getData();
		Comparator c = new Comparator() {
			@Override
			public int compare(Object arg0, Object arg1) {
				// Sorting descending by creation time, e.g. times 100 and 200 give 200 first,
				// because temp2 is compared against temp1.
				WzHistoryBean.datas temp1 = (WzHistoryBean.datas) arg0;
				WzHistoryBean.datas temp2 = (WzHistoryBean.datas) arg1;
				// 按创建时间倒序
				return temp2.getCreatingTime().compareTo(temp1.getCreatingTime());
			}
		};
		Collections.sort(wzlist, c);
		// Needed because getCount and getView read the new wzlist reference only when the adapter
		// redraws.
		adapter.notifyDataSetChanged();
	}
	
	//收到广播后重新加载数据
		private BroadcastReceiver mReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Only the action this receiver was registered for triggers a fresh fetch.
				if(intent.getAction().equals(MyConstant.BROADCAST_JUDGE)) {
					initDate();
				}
			}
		};
		
		// 销毁时解除接收器
	    @Override  
	    public void onDestroy() {  
	        super.onDestroy();  
	        // Matches the registration in onCreate; it uses getActivity(), so it must run before
	        // the fragment is detached.
	        getActivity().unregisterReceiver(mReceiver);
	    }  
}
