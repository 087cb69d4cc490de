/*
 * Shows a list of doctors fetched from the server for the stored user, and opens a doctor's detail
 * screen when a row is tapped. onCreate binds the views, starts a GET request that carries the
 * stored USER_ID and VCODE, and attaches MyAdapter, which reads the shared doc field. The request
 * callback swaps in the parsed AllDoctorBean and tells the adapter to redraw. A tap logs an
 * analytics event and passes the tapped doctor's id to MyDoctorItemActivity as the "id" extra, and
 * onRestart repeats the request so the list is reloaded on return.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevex.client.R;
import cn.evtevex.client.bean.AllDoctorBean;
import cn.evtevex.client.utils.NetStatusUtil;
import cn.evtevex.client.utils.SharedPreUtil;
import cn.evtevex.client.view.CircularImageView;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

public class MyDoctorActivity extends BaseActivity {

	private TextView tv_title;
	private ImageView iv_back;
	private ListView lv_mydoctor;
	private BitmapUtils bu;
	/**
	 * Starts as an empty bean, so the adapter can be attached before any response arrives;
	 * getCount returns 0 while its data list is null. A successful response replaces it as a
	 * whole.
	 */
	private AllDoctorBean doc;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		doc = new AllDoctorBean();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mydoctor_activity);
		bu = new BitmapUtils(getApplicationContext());

		initId();
		// The request is asynchronous, so the adapter attached two lines later still sees the
		// empty bean until the callback runs.
		initData();
		tv_title.setText("我的医生");
		lv_mydoctor.setAdapter(new MyAdapter());
		iv_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		lv_mydoctor.setOnItemClickListener(new MyOnItemClickListener());
	}

	private void initId() {
		tv_title = (TextView) findViewById(R.id.tv_public_title);
		iv_back = (ImageView) findViewById(R.id.iv_back);
		lv_mydoctor = (ListView) findViewById(R.id.lv_mydoctor);
	}

	private void initData() {
		// Without a usable network the request is skipped, and the list keeps whatever doc already
		// holds, which is empty on first start.
		if (!NetStatusUtil.isNetValid(this)) {
			Toast.makeText(getApplicationContext(), R.string.net_is_null,
					Toast.LENGTH_SHORT).show();
			return;
		}
		// Empty strings are the defaults when nothing is stored, and they are then sent unchanged
		// in the headers and the query.
		String user_id = SharedPreUtil.getString(getApplicationContext(),
				"USER_ID", "");
		String vcode = SharedPreUtil.getString(getApplicationContext(),
				"VCODE", "");
		String url = ContextUrl.Urltotal + contextUrl.onlinegetfocusdoctor;
		HttpUtils http = new HttpUtils();
		RequestParams params = new RequestParams();
		// The user id goes both in the t_id header and in the userId query parameter; vcode
		// travels only as a header.
		params.setHeader("t_id", user_id);
		params.setHeader("vcode", vcode);
		params.addQueryStringParameter("userId", user_id);

		http.send(HttpRequest.HttpMethod.GET, url, params, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				System.out.println(responseInfo.result);
				AllDoctorBean adb = JSON.parseObject(responseInfo.result,
						AllDoctorBean.class);
				// Only a msg of exactly "success" replaces doc; any other message, or a failed
				// request, leaves the previous list on screen.
				if ("success".equals(adb.getMsg())) {
					System.out.println("医生列表成功");
					// Replacing doc and then notifying makes the ListView call getCount and
					// getView again against the new list.
					doc = adb;
					((BaseAdapter) lv_mydoctor.getAdapter()).notifyDataSetChanged();
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				System.out.println("医生列表失败了");
			}
		});
	}

	class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return doc.getData() == null ? 0 : doc.getData().size();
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
			DViewHolder holder = null;
			// A recycled row already carries its DViewHolder in its tag, so child lookups happen
			// only when a row is freshly inflated.
			if (convertView == null) {
				convertView = View.inflate(getApplicationContext(),
						R.layout.item_listview_mydoctor, null);
				holder = new DViewHolder();
				holder.iv_doctor = (CircularImageView) convertView.findViewById(R.id.iv_doctor);
				holder.tv_doctor_name = (TextView) convertView.findViewById(R.id.tv_doctor_name);
				holder.tv_hospatal = (TextView) convertView.findViewById(R.id.tv_hospatal);
				holder.tv_dia_num = (TextView) convertView.findViewById(R.id.tv_dia_num);
				holder.rb_star_doctor = (RatingBar) convertView
						.findViewById(R.id.rb_doctor_star_bar);

				convertView.setTag(holder);
			} else {
				holder = (DViewHolder) convertView.getTag();
			}

			// Every text is rewritten on each call, because a recycled row still shows the
			// previous doctor's values.
			holder.tv_doctor_name.setText(doc.getData().get(position)
					.getDoctorName());
			holder.tv_hospatal.setText(doc.getData().get(position)
					.getHospitalName());
			// For a diagnosis count of 12 this shows 已接诊12单.
			holder.tv_dia_num.setText("已接诊"
					+ doc.getData().get(position).getDiagnosisCount() + "单");
			holder.rb_star_doctor.setRating(doc.getData().get(position)
					.getEvaluation());

			return convertView;
		}

	}

	class MyOnItemClickListener implements AdapterView.OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			//umeng数据埋点
			m.put("params", "设置_我的医生_选择医生");
			// The map entry added just above is sent with this event, and clearing m afterwards
			// keeps it out of the next event.
			onEventUmeng(MyDoctorActivity.this, "configerPage_myDoctor_selelctDoctor", m, 1);
			m.clear();
			
			Intent intent = new Intent(MyDoctorActivity.this,MyDoctorItemActivity.class);
			// position indexes the same doc list the adapter draws from, so the id belongs to the
			// tapped row.
			intent.putExtra("id", doc.getData().get(position).getDoctorId());
			startActivity(intent);
		}
		
	}
	
	/**
	 * Holds one row's child views so getView can skip findViewById on recycled rows.
	 */
	static class DViewHolder {

		TextView tv_doctor_name;
		TextView tv_hospatal;
		TextView tv_dia_num;
		CircularImageView iv_doctor;
		RatingBar rb_star_doctor;
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		initData();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

}
