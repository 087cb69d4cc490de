/*
 * Shows a waiting-room screen for a diagnosis request and counts down up to 30 minutes while the
 * user waits for a doctor. onCreate takes the request id and description from the intent, or from
 * shared preferences when the intent has none. It then resumes the countdown from the deadline
 * stored under "countTime", starts a new one, or shows the not-connected state. The Mycount timer
 * updates the time label and shows the continue button when it ends. Giving up posts a cancel
 * request, and a success clears the stored waiting state and closes the screen, as the waiting
 * broadcast also does.
 */
package cn.evtevex.client.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevex.client.MainActivity;
import cn.evtevex.client.R;
import cn.evtevex.client.application.ContextUrl;
import cn.evtevex.client.application.MyConstant;
import cn.evtevex.client.bean.Bean;
import cn.evtevex.client.utils.AppStackUtil;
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

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.entity.StringEntity;

public class WaitingActivity extends BaseActivity{
	private TextView tv_title,tv_time,tv_count,tv_describe,tv_state;
	private Button btn_give_up,btn_continue;
	private ImageView iv_back;
	private CircularImageView iv_pets;
	private String description,diagnosis_number;
	/**
	 * Current countdown; replaced on each continue tap and cancelled on give-up and in onDestroy.
	 */
	private Mycount mc;
	private long now;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.waiting_activity);
		AppStackUtil.getInstance().addActivity(this);

		// pagerCount is 2 while this screen is active and is set back to 1 after a successful
		// cancel.
		SharedPreUtil.putInt(getApplicationContext(), "pagerCount", 2);
		SharedPreUtil.putBoolean(getApplicationContext(), "iswating", true);
		Intent intent = getIntent();
		// Registered here and unregistered in onDestroy, so the two calls must stay paired.
		registerReceiver(mReceiver, new IntentFilter(MyConstant.BROADCAST_waiting));
		this.diagnosis_number = intent.getStringExtra("diagnosis_number");
		description = SharedPreUtil.getString(getApplicationContext(),
				"description", "");
		// With no id in the intent, the id and description saved by an earlier launch are reused;
		// otherwise both are saved so a later launch without extras can restore them.
		if (diagnosis_number == null) {
			diagnosis_number=SharedPreUtil.getString(getApplicationContext(),
					"waitingIllnessId", "");
		}else {
			SharedPreUtil.putString(getApplicationContext(),
					"waitingIllnessId", diagnosis_number);
			description = intent.getStringExtra("description");
			SharedPreUtil.putString(getApplicationContext(), "description", description);
		}
		
		tv_title = (TextView) findViewById(R.id.tv_public_title);
		tv_title.setText("等候室");
		iv_back = (ImageView) findViewById(R.id.iv_back);
		tv_time=(TextView) findViewById(R.id.tv_time);
		tv_describe=(TextView) findViewById(R.id.tv_describe);
		tv_state=(TextView) findViewById(R.id.tv_state);
		tv_count=(TextView) findViewById(R.id.tv_count);
		btn_give_up = (Button) findViewById(R.id.btn_give_up);
		btn_continue = (Button) findViewById(R.id.btn_continue);
		
		iv_pets=(CircularImageView) findViewById(R.id.iv_pets);
		
		btn_give_up.setOnClickListener(new GPOnClickListener());
		btn_continue.setOnClickListener(new CTOnClickListener());
		iv_back.setOnClickListener(new BackOnClickListener());
		tv_describe.setText(description);
		BitmapUtils bitmapUtils = new BitmapUtils(getApplicationContext());
		bitmapUtils.display(iv_pets, ContextUrl.qiniu+SharedPreUtil.getString(getApplicationContext(),
				"avatral", ""));

		// Highlight the queue count in the layout's text, replacing the placeholder number
		String text = tv_count.getText().toString();
		// Replaces the span from the first '2' through the first '0' of the layout text with the
		// stored count in red, e.g. "Ahead: 20 people" with count 3 shows 3 in red in place of 20;
		// the text needs a '2' before a '0' or substring throws.
		int start = text.indexOf("2");
		int end = text.indexOf("0");
		end = end + 1;
		String before = text.substring(0, start);
		String placeholder = text.substring(start, end);
		String after = text.substring(end, text.length());
		tv_count.setText(Html.fromHtml(before + "<font color=red>" + " "
				+ SharedPreUtil.getInt(getApplicationContext(), "count", 0) + "</font>" + " " + after));
		
		// Read before onCreate sets it to true at its end, so it tells whether a wait was already
		// under way when this screen opened.
		boolean wasWaiting = SharedPreUtil.getBoolean(getApplicationContext(),
				"isWaiting", false);
		now=System.currentTimeMillis();

		long deadline;
		long savedDeadline=SharedPreUtil.getLong(getApplicationContext(),
				"countTime", 0);
		// An expired or absent deadline (a successful cancel stores 0) gets a new one 30 minutes
		// (1,800,000 ms) from now, saved only when no wait was in progress.
		if (savedDeadline<now) {
			if (wasWaiting==false) {
				deadline=now+1800000;
				SharedPreUtil.putLong(getApplicationContext(),
						"countTime", deadline);
			}else {
				deadline=now+1800000;
			}
			
		}
		// Computed from the deadline as first read. Example: a saved deadline of now + 600,000
		// resumes a 10-minute countdown; a saved 0 with no earlier wait starts a full 30 minutes;
		// a saved 0 or past deadline during an earlier wait shows 00:00 and the continue button
		// instead.
		long remaining=savedDeadline-now;
		if (remaining<0) {
			if (wasWaiting==false) {
				remaining=1800000;
				mc = new Mycount(remaining, 1000);
				mc.start();
			}else {
				btn_continue.setVisibility(View.VISIBLE);
				tv_state.setText("未连接到医生");
				tv_time.setText("00:00");
			}
			
		}else {
			
			mc = new Mycount(remaining, 1000);
			mc.start();
		}
		
		SharedPreUtil.putBoolean(getApplicationContext(),
				"isWaiting", true);
		}
	
	@Override
	protected void onStart() {
		super.onStart();
	}	
	
	@Override
	public void onBackPressed() {
		Intent intent=new Intent(WaitingActivity.this,MainActivity.class);
		startActivity(intent);
		finish();
	}

	class CTOnClickListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			m.put("params", "首页_专家问诊_聊天");
			onEventUmeng(WaitingActivity.this,"homePgae_exportInquiry_chat",m,1);
			m.clear();
			mc= new Mycount(1800000, 1000);
			mc.start();
			tv_state.setText("连线中");
		}
	}

	class BackOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			m.put("params", "首页_专家问诊_候诊_选择返回");
			onEventUmeng(WaitingActivity.this,"homePage_exportInquiry_waiting_selectBack",m,1);
			m.clear();
			onBackPressed();
		}
	}
	
	
	class GPOnClickListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			// mc is null when onCreate showed the not-connected state and continue was never
			// tapped.
			if (mc!=null) {
				mc.cancel();
			}
			cancelIllness();
			
		}
	}
	
	
	/**
	 * Posts {"id": diagnosis_number} as a UTF-8 JSON body with the stored USER_ID and VCODE as the
	 * t_id and vcode headers. Status 0 resets pagerCount, countTime and isWaiting and finishes;
	 * status -1 shows the server's message; any other status leaves the screen unchanged.
	 */
	public void cancelIllness() {
		String t_id = SharedPreUtil.getString(getApplicationContext(), "USER_ID", "");
		String vcode = SharedPreUtil.getString(getApplicationContext(), "VCODE", "");
		
		String url = ContextUrl.Urltotal + contextUrl.cancelIllness;

		RequestParams params = new RequestParams("UTF-8");
		params.addHeader("Content-Type", "application/json");
		params.addHeader("t_id", t_id);
		params.addHeader("vcode", vcode);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("id", diagnosis_number);
		
		try {
			params.setBodyEntity(new StringEntity(JSON.toJSONString(map),
					"UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		System.out.println(JSON.toJSONString(map));
		HttpUtils http = new HttpUtils();
		http.send(HttpRequest.HttpMethod.POST, url, params,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						System.out.println(responseInfo.result);
						Bean b = JSON.parseObject(responseInfo.result, Bean.class);
						if (b.getStatus()==0) {
							SharedPreUtil.putInt(getApplicationContext(), "pagerCount", 1);
							SharedPreUtil.putLong(getApplicationContext(),
									"countTime", 0);
							SharedPreUtil.putBoolean(getApplicationContext(),
									"isWaiting", false);
							finish();
						}else if (b.getStatus()==-1) {
							Toast.makeText(getApplicationContext(), b.getMsg(), Toast.LENGTH_LONG).show();
						}
						
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						Toast.makeText(getApplicationContext(), "网络异常.请稍后再试..", Toast.LENGTH_LONG).show();
					}
				});
	}
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mReceiver);
		if (mc!=null) {
			mc.cancel();
		}
	}
	
	/**
	 * Closes the screen when the waiting broadcast arrives, the one action it is registered for.
	 */
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(MyConstant.BROADCAST_waiting)) {
				finish();
				
			}
		}
	};
	
	
	/**
	 * Ticks once per second; onTick hides the continue button while time remains, and onFinish
	 * shows it with the not-connected text and 00:00.
	 */
	class Mycount extends CountDownTimer {

		public Mycount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			btn_continue.setVisibility(View.VISIBLE);
			tv_state.setText("未连接到医生");
			tv_time.setText("00:00");
			
		}

		@Override
		public void onTick(long millisUntilFinished) {
			
			// Builds a Date from the remaining milliseconds and prints only minutes and seconds,
			// enough for the countdowns of up to 30 minutes started here.
			Date d=new Date(millisUntilFinished);
			SimpleDateFormat sdf=new SimpleDateFormat("mm:ss");
			String t=sdf.format(d);
			
			tv_time.setText(t);
			btn_continue.setVisibility(View.GONE);
		}
	}
	
}
