/*
 * Lets the user pick a symptom grouped by body part. iniData attaches both adapters and then
 * fetches every symptom with a GET request. The response is kept in jb, its distinct body-part
 * names fill topList for the horizontal list, and the symptoms of the first name fill bodyList.
 * Tapping a body part refilters bodyList from jb, and tapping a symptom opens
 * SearchResultZhengZhuang with that symptom's id and the whole response. Both adapters read
 * topList and bodyList directly, so the lists are changed before notifyDataSetChanged is called.
 */
package cn.evtevex.client.activity;

import cn.evtevex.client.application.ContextUrl;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import cn.evtevex.client.R;
import cn.evtevex.client.bean.JiBingBean;
import cn.evtevex.client.view.HorizontialListView;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class ZhengzhuangActivity extends BaseActivity {

	private HorizontialListView hlv_zz;
	private ListView lv_body;
	private ImageButton ib_zhengzhuang_back;
	/**
	 * Whole symptom response; null until a request succeeds.
	 */
	private JiBingBean jb;
	private List<String> topList = new ArrayList<String>();
	private List<JiBingBean.data> bodyList = new ArrayList<JiBingBean.data>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_zhengzhuang);
		initView();
		iniData();
	}

	private void initView() {
		hlv_zz = (HorizontialListView) findViewById(R.id.hlv_zhengzhuang);
		ib_zhengzhuang_back = (ImageButton) findViewById(R.id.ib_zhengzhuang_back);
		lv_body = (ListView) findViewById(R.id.lv_body);
	}

	private void iniData() {
		ib_zhengzhuang_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Adapters are set before the request is sent because the success callback notifies them.
		lva = new LvAdapter();
		hlv_zz.setAdapter(lva);
		bodyAdapter = new BodyAdapter();
		lv_body.setAdapter(bodyAdapter);
				String url = ContextUrl.Urltotal
						+ "/illness/open/find_all_symptoms";

				HttpUtils http = new HttpUtils();
				http.send(HttpRequest.HttpMethod.GET, url,
						new RequestCallBack<String>() {
							@Override
							public void onSuccess(ResponseInfo<String> responseInfo) {
								System.out.println(responseInfo.result);
								jb = JSON.parseObject(responseInfo.result, JiBingBean.class);
								// The lists change only for status 0 with data; otherwise, and on
								// network failure, they stay as they were.
								if (jb.getStatus() == 0 && jb.getData().size() != 0) {
									// Collect the distinct body parts for the top list
									HashSet<String> hs = new HashSet<String>();
									// The set drops duplicate names, so each body part appears
									// once, but its iteration order is unspecified, so the top
									// list order and the part preselected below need not follow
									// the server's order.
									for (int i = 0; i < jb.getData().size(); i++) {
										hs.add(jb.getData().get(i).getBodyPartsName());
									}
									topList.clear();
									Iterator<String> iterator_d = hs.iterator();

									while (iterator_d.hasNext()) {
										topList.add(iterator_d.next());
									}
									lva.notifyDataSetChanged();
									// Preselects the first body part, e.g. data [A:cough, B:itch,
									// A:fever] with A first gives bodyList [cough, fever].
									String bodyPart = topList.get(0)+"";
									bodyList.clear();
									for(int j=0;j<jb.getData().size();j++){
										if(bodyPart.equals(jb.getData().get(j).getBodyPartsName())){
											bodyList.add(jb.getData().get(j));
										}
									}
									bodyAdapter.notifyDataSetChanged();
									}
							}

							@Override
							public void onFailure(HttpException error, String msg) {
							}
						});
				hlv_zz.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Clears the highlight on every visible child before highlighting the
						// tapped one.
						for (int i = 0; i < parent.getChildCount(); i++) {
							parent.getChildAt(i).setBackgroundColor(Color.TRANSPARENT);
						}
						view.setBackgroundResource(R.color.huise);
						// topList only has entries after a successful response, so jb is set
						// whenever a part can be tapped.
						String bodyPart = topList.get(position)+"";
						bodyList.clear();
						for(int m=0;m<jb.getData().size();m++){
							if(bodyPart.equals(jb.getData().get(m).getBodyPartsName())){
								bodyList.add(jb.getData().get(m));
							}
						}
						bodyAdapter.notifyDataSetChanged();
					}
				});
				lv_body.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Passes the symptom's id as "d_id" and the full response, serialized,
						// under "JibingBean".
						int b_id = bodyList.get(position).getId();
						Intent intent = new Intent(ZhengzhuangActivity.this,SearchResultZhengZhuang.class);
						intent.putExtra("d_id", b_id);
						Bundle b = new Bundle();
						b.putSerializable("JibingBean", jb);
						intent.putExtras(b);
						startActivity(intent);
					}
				});
	}

	/**
	 * Row holder shared by both adapters, each caching one text view.
	 */
	public class TopViewHolder {
		TextView tv_top;
	}

	private LvAdapter lva;

	public class LvAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return topList.size() == 0 ? 0 : topList.size();
		}

		@Override
		public Object getItem(int position) {
			return topList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TopViewHolder holder;
			// Inflates a row only when none is recycled and caches its text view in the tag for
			// reuse.
			if (convertView == null) {
				holder = new TopViewHolder();
				convertView = View.inflate(getApplicationContext(),
						R.layout.item_lv_zz_zzzc, null);
				holder.tv_top = (TextView) convertView
						.findViewById(R.id.tv_zz_item);
				convertView.setTag(holder);
			} else {
				holder = (TopViewHolder) convertView.getTag();
			}
			holder.tv_top.setText(topList.get(position));
			return convertView;
		}
	}
	private BodyAdapter bodyAdapter;
	public class BodyAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return bodyList.size() == 0 ? 0 : bodyList.size();
		}

		@Override
		public Object getItem(int position) {
			return bodyList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Same recycling as LvAdapter, but the row shows the symptom's name.
			TopViewHolder holder;
			if (convertView == null) {
				holder = new TopViewHolder();
				convertView = View.inflate(getApplicationContext(),
						R.layout.item_lv_zz_right, null);
				holder.tv_top = (TextView) convertView
						.findViewById(R.id.tv_zz_item_right);
				convertView.setTag(holder);
			} else {
				holder = (TopViewHolder) convertView.getTag();
			}
			holder.tv_top.setText(bodyList.get(position).getName());
			return convertView;
		}

		
	}
}
