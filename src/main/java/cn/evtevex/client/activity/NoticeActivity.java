/*
 * Lists the logged-in user's notifications. onCreate binds MyAdapter to the notices list, then
 * initData requests the data. On status 0 the response replaces the list contents in place and
 * notifies the adapter. The adapter reads notices on every call, so the list object itself must
 * stay the same.
 */
package cn.evtevex.client.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevex.client.R;
import cn.evtevex.client.application.ContextUrl;
import cn.evtevex.client.bean.NoticeBean;
import cn.evtevex.client.utils.FunUtils;
import cn.evtevex.client.utils.SharedPreUtil;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的通知
 */
public class NoticeActivity extends BaseActivity {
	private ListView lv_notice;
	private List<NoticeBean.datas> notices = new ArrayList<NoticeBean.datas>();
	private MyAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_notice);
		TextView tv_title = (TextView) findViewById(R.id.tv_public_title);
		tv_title.setText("我的通知");
		ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
		iv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		lv_notice = (ListView) findViewById(R.id.lv_notice);
		adapter = new MyAdapter();
		lv_notice.setAdapter(adapter);
		initData();
	}

	private void initData() {
		String user_id = SharedPreUtil.getString(getApplicationContext(), "USER_ID", "");
		RequestParams params = new RequestParams();
		// The stored user id and VCODE go in the t_id and vcode headers, and the same id is also
		// sent as the userId query parameter.
		params.setHeader("t_id", user_id);
		params.setHeader("vcode", SharedPreUtil.getString(getApplicationContext(), "VCODE", ""));
		params.addQueryStringParameter("userId", user_id);
		new HttpUtils().send(HttpRequest.HttpMethod.GET, ContextUrl.Urltotal + contextUrl.loginUserGetInformation,
				params, new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						NoticeBean nb = JSON.parseObject(responseInfo.result, NoticeBean.class);
						if (nb.getStatus() == 0) {
							// Clearing before addAll makes a repeated load replace rather than
							// append; null data leaves the list empty.
							notices.clear();
							if (nb.getData() != null) {
								notices.addAll(nb.getData());
							}
							adapter.notifyDataSetChanged();
							// The empty view is attached only after a successful response, so it
							// can appear only once a load has returned no notices.
							lv_notice.setEmptyView(findViewById(R.id.tv_text));
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						Toast.makeText(getApplicationContext(), "网络异常.请稍后再试", Toast.LENGTH_SHORT).show();
					}
				});
	}

	class MyAdapter extends BaseAdapter {

		/**
		 * Row count follows notices, which only the success callback changes.
		 */
		@Override
		public int getCount() {
			return notices.size();
		}

		@Override
		public Object getItem(int position) {
			return notices.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = View.inflate(getApplicationContext(), R.layout.item_listview_notice_activity, null);
			}
			NoticeBean.datas n = notices.get(position);
			((TextView) convertView.findViewById(R.id.tv_title)).setText(n.getTitle());
			((TextView) convertView.findViewById(R.id.tv_des)).setText(n.getContent());
			((TextView) convertView.findViewById(R.id.tv_time)).setText(n.getCtime() == null ? ""
					: FunUtils.getStandardTimedata(n.getCtime()));
			return convertView;
		}
	}
}
