/*
 * Lets the user type a keyword, posts it as JSON to the server when the search button is tapped,
 * and lists the names of the returned Illness entries. The parsed response is stored in search.
 * initListView then rebuilds myList and a new NumberAdapter from it, so the list follows the
 * latest response whose data was non-null. Tapping a row starts SearchResultZhengZhuanXiangXi with
 * the "ID" extra of the entry at that position.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevex.client.R;
import cn.evtevex.client.bean.Illness;
import cn.evtevex.client.view.TabToast;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.entity.StringEntity;

public class SearchActivity extends BaseActivity implements android.view.View.OnClickListener{
	private EditText et_self_search;
	private Button bt_search_back,bt_search_true;
	private ListView lv_sf_search;
	private NumberAdapter mAdapter;
	private List<String> myList=new ArrayList<String>();
	private Illness search;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView; Android throws if a window
		// feature is requested after the content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
		setContentView(R.layout.search);
		initview();
		initDate();
	}
	private void initDate() {
		

	}
	private void initListView() {
		lv_sf_search.setVerticalScrollBarEnabled(false);
		// Empties myList before refilling it, so a second search replaces the earlier names
		// instead of appending to them.
		myList.removeAll(myList);
		// Names are copied in the server's order, so row N of the list is entry N of
		// shown; the click handler below depends on this.
		final List<Illness.datas> shown = search.getData();
		for(int i=0;i<search.getData().size();i++){
			myList.add(search.getData().get(i).getName());
		}
		// A fresh adapter wraps myList on every search, and it holds that same list object rather
		// than a copy of it.
		mAdapter=new NumberAdapter(myList);
		lv_sf_search.setAdapter(mAdapter);
		lv_sf_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Intent intent = new Intent(SearchActivity.this,SearchResultZhengZhuanXiangXi.class);
				intent.putExtra("ID",shown.get(arg2).getId());
				startActivity(intent);
			}
		});
	}
	
	

	/**
	 * Only the search field, the list and the search button are bound here. The list gets its
	 * adapter later, from the first response whose data is non-null.
	 */
	private void initview() {
		et_self_search=(EditText) findViewById(R.id.et_self_search);
		lv_sf_search=(ListView) findViewById(R.id.lv_sf_search);
		bt_search_true=(Button) findViewById(R.id.bt_search_true);
		bt_search_true.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_search_true:
			getinfo();
			break;
		default:
			break;
		}
	}
	private void getinfo() {
		// Whitespace-only input counts as empty, because trim reduces it to an empty string. That
		// case shows the prompt toast and sends no request.
		if(et_self_search.getText().toString().trim()!=null&&et_self_search.getText().toString().trim().equals("")){
			TabToast.makeText(getApplicationContext(), "请输入要搜索的内容",Toast.LENGTH_SHORT);
		}else{
			String content=et_self_search.getText().toString().trim();
			HttpUtils http=new HttpUtils("utf-8");
			RequestParams params=new RequestParams();
			params.addHeader("Content-Type", "application/json");
			Map<String ,Object> map= new HashMap<String, Object>();
			// The body is a one-key JSON object holding the trimmed text under "keyName",
			// serialized by fastjson and sent as UTF-8 with a JSON content type.
			map.put("keyName", content);
			try {
				params.setBodyEntity(new StringEntity(JSON.toJSONString(map),"UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			http.send(HttpRequest.HttpMethod.POST, ContextUrl.Urltotal+contextUrl.search, params, new RequestCallBack<String>() {

				
				@Override
				public void onSuccess(ResponseInfo<String> arg0) {
					LogUtils.e(arg0.result);
					// search must be assigned before initListView runs, because that method reads
					// this field instead of taking a parameter.
					search = JSON.parseObject(arg0.result, Illness.class);
					
					// When data is null, the rows left by an earlier search stay on screen and
					// only the toast appears.
					if(search.getData()!=null){
						initListView();
						
					  }else{
						  	TabToast.makeText(getApplicationContext(),"疾病库正在丰富中,相关病情请咨询医生!", Toast.LENGTH_SHORT);
					  }	
					
					// Data that is non-null but empty has already gone through initListView, which
					// cleared the rows. Example: 0 entries means myList is emptied, getCount
					// returns 0, and this toast is shown.
					if(search.getData()!=null&&search.getData().size()==0){
						TabToast.makeText(getApplicationContext(),"疾病库正在丰富中,相关病情请咨询医生!", Toast.LENGTH_SHORT);
					}
				}

				
				@Override
				public void onFailure(HttpException arg0, String arg1) {
					// A failed request is only logged, so the list stays as it was and the user
					// gets no message.
					LogUtils.e("搜索失败了");
				}
			});
		}
		
	}
	/**
	 * Holds a row's TextView so that a recycled row can skip findViewById.
	 */
	class NumberHolder {
		TextView tv_zz_item;
	}

	class NumberAdapter extends BaseAdapter {
		private List<String> list=new ArrayList<String>();
		public NumberAdapter(List<String> list) {
			this.list = list;
		}
		@Override
		public int getCount() {
			return list.size();		}
		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A row is inflated only when the ListView passes no convertView. Its holder travels
			// with it as the tag, so reused rows only get new text.
			NumberHolder mHolder;
			if (convertView == null) {
				convertView = View.inflate(SearchActivity.this, R.layout.item_lv_zz, null);
				mHolder = new NumberHolder();
				mHolder.tv_zz_item = (TextView) convertView.findViewById(R.id.tv_zz_item);
				convertView.setTag(mHolder);
			} else {
				mHolder = (NumberHolder) convertView.getTag();
			}
			mHolder.tv_zz_item.setText(list.get(position));
			return convertView;
		}
		

	}
	
}
