/*
 * Shows one doctor's details, looked up by the integer "id" extra, and lets the user toggle
 * whether that doctor is collected. onCreate binds the views, starts a GET request that sends only
 * doctorId, and wires the back and collect buttons. The response fills the title, avatar,
 * hospital, position, counts and score from the first data entry, and sets iscollect from that
 * entry's status. The collect button checks iscollect to choose between two POST requests. Each
 * sends a JSON body with userId and doctorId plus the stored t_id and vcode headers, and each
 * flips iscollect and the button label only when the server answers "success".
 */
package cn.evtevex.client.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.evtevex.client.R;
import cn.evtevex.client.application.ContextUrl;
import cn.evtevex.client.bean.Bean;
import cn.evtevex.client.bean.DoctorBean;
import cn.evtevex.client.utils.SharedPreUtil;
import cn.evtevex.client.view.CircularImageView;
import cn.evtevex.client.view.MyListview;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.entity.StringEntity;

public class MyDoctorItemActivity extends BaseActivity {

	private ImageView iv_back;
	private TextView tv_title;
	private CircularImageView iv_image;
	private TextView tv_hospatal;
	private TextView tv_zhiwei;
	private TextView tv_best;
	private TextView tv_prize;
	private TextView tv_dia_num;
	private TextView tv_score_num;
	private TextView tv_doc_number;
	private TextView tv_over_num;
	private LvAdapter la;
	private MyListview lv_judge;
	/**
	 * Assigned on every successful HTTP response, whatever its msg; it is null until then, which
	 * LvAdapter.getCount treats as zero rows.
	 */
	private DoctorBean db;
	private Button btn_collect;
	private ScrollView sl_root;
	/**
	 * Mirrors the server's collected state for this doctor and decides which request the collect
	 * button sends. It stays false until the detail response or a successful toggle sets it.
	 */
	private boolean iscollect = false;
	/**
	 * Read from the "id" extra, and 0 when that extra is missing.
	 */
	private int doctor_id;
	private String userId;
	private String vcode;
	private BitmapUtils bu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.item_activity_mydoctor);
		bu = new BitmapUtils(getApplicationContext());
		doctor_id = getIntent().getIntExtra("id", 0);
		initId();
		initdata();
		
		tv_title.setText("医生姓名");
		iv_back.setOnClickListener(new BackOnClickListener());
		btn_collect.setOnClickListener(new ColOnClickListener());
		// Only collectDoctor and uncollectDoctor use these values, and those run only on a click,
		// after onCreate has returned.
		vcode = SharedPreUtil.getString(getApplicationContext(), "VCODE", "");
		userId = SharedPreUtil.getString(getApplicationContext(), "USER_ID","");
	}

	private void initdata() {
		HttpUtils http = new HttpUtils();
		String url = ContextUrl.Urltotal + contextUrl.loginUserGetdoctorInfo;
		RequestParams params = new RequestParams();
		System.out.println(doctor_id+"");
		// The id is sent as text, so a missing extra becomes doctorId=0.
		params.addQueryStringParameter("doctorId", doctor_id + "");
		http.send(HttpRequest.HttpMethod.GET, url, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						System.out.println("医生数据" + responseInfo.result);
						db = JSON.parseObject(responseInfo.result,
								DoctorBean.class);
						// Every field below comes from index 0 of data, so a success reply must
						// carry at least one entry.
						if ("success".equals(db.getMsg())) {
							System.out.println("医生详情成功了");
							tv_title.setText(db.getData().get(0).getTrueName());
							// The avatar path from the response is appended to the
							// ContextUrl.qiniu base, and BitmapUtils loads the image into the
							// circular view.
							bu.display(
									iv_image,
									ContextUrl.qiniu
											+ db.getData().get(0)
													.getAvatarUrl());
							tv_hospatal.setText(db.getData().get(0)
									.getHospital());
							tv_zhiwei.setText(db.getData().get(0).getTitle());
							tv_dia_num.setText(db.getData().get(0)
									.getTimesOfWork()
									+ "");
							tv_score_num
									.setText(db.getData().get(0).getEvaluation()
											+ "");

							// Status 1 means not collected and 2 means collected. For any other
							// value iscollect keeps its current value, which is false on first
							// load, so the button then reads 收藏医生.
							if (db.getData().get(0).getStatus() == 1) {
								iscollect = false;
							} else if (db.getData().get(0).getStatus() == 2) {
								iscollect = true;
							}
							btn_collect.setText(iscollect ? "取消收藏" : "收藏医生");
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						System.out.println(msg);
						System.out.println("医生详情失败了");
					}
				});
	}

	private void initId() {
		iv_back = (ImageView) findViewById(R.id.iv_back);
		tv_title = (TextView) findViewById(R.id.tv_public_title);
		iv_image = (CircularImageView) findViewById(R.id.iv_image);
		tv_hospatal = (TextView) findViewById(R.id.tv_hospatal);
		tv_zhiwei = (TextView) findViewById(R.id.tv_zhiwei);
		tv_doc_number = (TextView) findViewById(R.id.tv_doc_number);
		tv_best = (TextView) findViewById(R.id.tv_best);
		tv_prize = (TextView) findViewById(R.id.tv_prize);
		tv_dia_num = (TextView) findViewById(R.id.tv_dia_num);
		tv_score_num = (TextView) findViewById(R.id.tv_score_num);
		tv_over_num = (TextView) findViewById(R.id.tv_over_num);
		btn_collect = (Button) findViewById(R.id.btn_collect);
		sl_root = (ScrollView) findViewById(R.id.sl_root);
	}

	/**
	 * Routes a click to collect or uncollect based on iscollect. Because iscollect changes only
	 * when a reply succeeds, clicks made before that reply send the same request again.
	 */
	class ColOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			//umeng数据埋点
			m.put("params", "设置_我的医生_医生_发送关注");
			onEventUmeng(MyDoctorItemActivity.this, "configerPage_myDoctor_doctor_sendAttention", m, 1);
			// m is cleared after each report so this event's parameter does not carry over into
			// the next one.
			m.clear();
			if (!iscollect) {
				collectDoctor();
			} else {
				uncollectDoctor();
			}
		}
	}

	class BackOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			//umeng数据埋点
			m.put("params", "设置_我的医生_选择医生_返回");
			onEventUmeng(MyDoctorItemActivity.this, "configerPage_myDoctor_selectBack", m, 1);
			m.clear();
			
			onBackPressed();
			finish();
		}
	}

	/**
	 * 收藏医生
	 */
	private void collectDoctor() {
		String url = ContextUrl.Urltotal + contextUrl.loginUserGetfocusdoctor;
		RequestParams params = new RequestParams();
		// The body is JSON, so Content-Type is set explicitly alongside the t_id and vcode
		// credentials.
		params.addHeader("Content-Type", "application/json");
		params.addHeader("t_id", userId);
		params.addHeader("vcode", vcode);
		// With userId "42" and doctor_id 7, the body becomes {"userId":"42","doctorId":7}: userId
		// as a string and doctorId as a number, with the keys in any order.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userId", userId);
		map.put("doctorId", doctor_id);
		try {
			// The JSON text is wrapped as a UTF-8 string entity for the POST body.
			params.setBodyEntity(new StringEntity(JSON.toJSONString(map),
					"utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		HttpUtils http = new HttpUtils();
		http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				System.out.println(responseInfo.result);
				Bean b = JSON.parseObject(responseInfo.result, Bean.class);
				// Only a "success" reply updates the label and iscollect. Failures and other
				// messages leave both unchanged, so the next click sends the collect request
				// again.
				if ("success".equals(b.getMsg())) {
					System.out.println("收藏医生成功");
					btn_collect.setText("取消收藏");
					iscollect = true;
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				System.out.println("收藏医生失败");
			}
		});
	}

	/**
	 * 取消收藏
	 */
	private void uncollectDoctor() {
		// Uses the same headers and JSON body as collectDoctor, but a different endpoint and the
		// opposite state change on success.
		String url = ContextUrl.Urltotal + contextUrl.loginUserGetCancelfocudoctor;
		RequestParams params = new RequestParams();
		params.addHeader("Content-Type", "application/json");
		params.addHeader("t_id", userId);
		params.addHeader("vcode", vcode);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userId", userId);
		map.put("doctorId", doctor_id);
		try {
			params.setBodyEntity(new StringEntity(JSON.toJSONString(map)));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		HttpUtils http = new HttpUtils();
		http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				System.out.println(responseInfo.result);
				Bean b = JSON.parseObject(responseInfo.result, Bean.class);
				// On success the button goes back to 收藏医生 and iscollect to false, so the next
				// click sends collectDoctor again.
				if ("success".equals(b.getMsg())) {
					System.out.println("取消收藏成功");
					btn_collect.setText("收藏医生");
					iscollect = false;
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				System.out.println("取消收藏失败");
			}
		});
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Lists every entry of db's data as a row with a rating, a name and a title, and reports zero
	 * rows while db is null.
	 */
	class LvAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return db == null ? 0 : db.getData().size();
		}

		@Override
		public Object getItem(int position) {
			return db.getData().get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			JudgeViewHolder viewHolder = null;
			// Inflates the row and looks up its children only when no recycled view is given;
			// otherwise it reuses the holder stored in the tag.
			if (convertView == null) {

				convertView = View.inflate(
						getApplicationContext(),
						R.layout.item_listview_doctor_judge, null);

				viewHolder = new JudgeViewHolder();

				viewHolder.iv_image = (ImageView) convertView
						.findViewById(R.id.iv_doctor_image);
				viewHolder.tv_name = (TextView) convertView
						.findViewById(R.id.tv_doc_name);
				viewHolder.tv_judge = (TextView) convertView
						.findViewById(R.id.dov_tv_judge);
				viewHolder.rb_num = (RatingBar) convertView
						.findViewById(R.id.rb_doc_num);

				convertView.setTag(viewHolder);
			} else {
				viewHolder = (JudgeViewHolder) convertView.getTag();
			}

			viewHolder.rb_num.setRating(db.getData().get(position)
					.getEvaluation());
			viewHolder.tv_name.setText(db.getData().get(position).getTrueName());
			viewHolder.tv_judge.setText(db.getData().get(position).getTitle());

			return convertView;
		}

	}

	/**
	 * Caches one row's views so that recycled rows skip findViewById.
	 */
	public class JudgeViewHolder {
		ImageView iv_image;
		TextView tv_name;
		TextView tv_judge;
		RatingBar rb_num;
	}
}
