/*
 * Lists the diseases the server returns for one id, passed in as the int "d_id" extra, and opens
 * the detail screen for a tapped disease. initview attaches ZZCAdapter over diseaseNames and sets
 * the click handlers. initDate then posts the id as JSON and, when the status is 0, copies each
 * returned disease name into diseaseNames and refreshes the list. The parsed response is kept in
 * mib, so a row tap can look up the id of the entry at that position. The back button finishes the
 * screen; the search field logs an event and opens SearchActivity.
 */
package cn.evtevex.client.activity;

import cn.evtevex.client.application.ContextUrl;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevex.client.R;
import cn.evtevex.client.bean.MaybeIllnessBean;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.entity.StringEntity;

public class SearchResultZhengZhuang extends BaseActivity implements View.OnClickListener{
	
	/**
	 * Backing data for ZZCAdapter. It is filled once per activity instance, from the single
	 * request that initDate sends.
	 */
	private List<String> diseaseNames = new ArrayList<String>();
	private TextView et_search_result_zz;
	private ListView lv_search_result_zz01;
	private ZZCAdapter adapter;
	private ImageButton ib_search_result_back_zz;
	private int id;
	private MaybeIllnessBean mib;
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
		setContentView(R.layout.search_result_zhengzhuang);
		// Defaults to 0 when the caller passes no "d_id", and that 0 is sent to the server
		// unchanged.
		id = getIntent().getIntExtra("d_id", 0);
		initview();
		initDate();
	}
	
	private void initview() {
		et_search_result_zz=(TextView) findViewById(R.id.et_search_result_zz);
		ib_search_result_back_zz=(ImageButton) findViewById(R.id.ib_search_result_back_zz);
		lv_search_result_zz01=(ListView) findViewById(R.id.lv_search_result_zz01);
		// The adapter is attached while diseaseNames is empty. Rows appear only after the response fills
		// diseaseNames and notifyDataSetChanged runs.
		adapter=new ZZCAdapter();
		lv_search_result_zz01.setAdapter(adapter);
		ib_search_result_back_zz.setOnClickListener(this);
		et_search_result_zz.setOnClickListener(this);
		lv_search_result_zz01.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
					Intent intent = new Intent(SearchResultZhengZhuang.this,SearchResultZhengZhuanXiangXi.class);
					// Row position indexes mib.getData() directly. This holds because diseaseNames is
					// filled from that list in the same order.
					intent.putExtra("ID",mib.getData().get(arg2).getId());
					startActivity(intent);
				}
			});
	
	}
	
	private void initDate() {
		String url = ContextUrl.Urltotal+contextUrl.bingzhuangcha;
		HttpUtils httpu = new HttpUtils();
		RequestParams params = new RequestParams("UTF-8");
		// The id goes in a UTF-8 JSON body under the key "Id", not in query parameters.
		params.addHeader("Content-Type", "application/json");
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("Id", id);
		try {
			params.setBodyEntity(new StringEntity(JSON.toJSONString(map),"utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		httpu.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {

				System.out.println(arg0.result);
				// Parsed on every successful response and kept in mib for the row click handler.
				mib = JSON.parseObject(arg0.result, MaybeIllnessBean.class);
				// Only status 0 fills the list. Any other status leaves it empty with no message to
				// the user.
				if (mib.getStatus() == 0) {
					for (int i = 0; i < mib.getData().size(); i++) {
						diseaseNames.add(mib.getData().get(i).getDiseaseName());
					}
					adapter.notifyDataSetChanged();
				}
			}
			@Override
			public void onFailure(HttpException arg0, String arg1) {
				// The failure is printed and reported with a short toast, and no retry follows.
				System.out.println(arg0.getExceptionCode()+arg1);
				Toast.makeText(getApplicationContext(), "网络异常.请稍后再试", Toast.LENGTH_SHORT).show();
			}
		});
		
	}

	/**
	 * Caches a row's TextView so that recycled rows skip findViewById.
	 */
	public class Vwholder {
		TextView top;
	}
	
	public class ZZCAdapter extends BaseAdapter{

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
		    Vwholder holder;
		        if (convertView == null) {
		            holder = new Vwholder();
		            convertView = View
		                    .inflate(SearchResultZhengZhuang.this, R.layout.item_result_zz01, null);
		            holder.top = (TextView) convertView.findViewById(R.id.tv_rs_zz01);
		            convertView.setTag(holder);
		        } else {
		            holder = (Vwholder) convertView.getTag();
		        }
		        // position comes from the ListView and stays below getCount, which is
		        // diseaseNames.size().
		        holder.top.setText(diseaseNames.get(position));
		        return convertView;
		}

		@Override
		public int getCount() {
			return diseaseNames.size();
		}

		/**
		 * getItem returns the name at a position and getItemId returns the position itself. The
		 * row click handler uses the position and neither of these.
		 */
		@Override
		public Object getItem(int position) {
			return diseaseNames.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_search_result_back_zz:
			// Back closes the screen without logging an event, unlike the search field.
			finish();
			break;
		case R.id.et_search_result_zz:
			// m carries one parameter to onEventUmeng and is cleared straight after, so the next
			// event starts from an empty map.
			m.put("params", "症状自查的界面搜索结果界面的搜索被选中了");
			onEventUmeng(SearchResultZhengZhuang.this, "homePage_selfSearch_symptomCheck_selectSearch", m, 1);
			m.clear();
			Intent intent = new Intent(SearchResultZhengZhuang.this,SearchActivity.class);
			startActivity(intent);
			break;

		default:
			break;
		}
		
	}
}
