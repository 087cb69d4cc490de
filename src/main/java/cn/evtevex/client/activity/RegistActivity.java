/*
 * Runs the first registration step: the user enters a phone number, requests an SMS code and
 * confirms it before moving on to the password screen. getCode validates the number, starts a
 * 60-second MyCountTime that locks the request label, and sends a GET whose reply puts the
 * server's code in netCode. onClick's Next branch checks the number's format, compares the typed
 * code with netCode, requires the agreement box and then starts RegistNextActivity with the phone
 * and code. A receiver registered in onCreate and unregistered in onDestroy finishes this screen
 * when a BROADCAST_REGIST broadcast arrives.
 */
package cn.evtevex.client.activity;

import cn.evtevex.client.application.ContextUrl;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevex.client.R;
import cn.evtevex.client.application.MyConstant;
import cn.evtevex.client.bean.Bean;
import cn.evtevex.client.utils.AppStackUtil;
import cn.evtevex.client.utils.CheckUtils;
import cn.evtevex.client.utils.FunUtils;
import cn.evtevex.client.utils.NetStatusUtil;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegistActivity extends BaseActivity implements View.OnClickListener {
	private ImageView iv_back;
	private TextView tv_title;
	private EditText edt_phone, edt_yan;
	private TextView tv_phone_message;
	private CheckBox cb_xieyi;
	private TextView tv_xieyi;
	private Button btn_next;
	/**
	 * Stays null until the first code request, so onDestroy checks for null before cancelling;
	 * cancelling stops ticks from updating the label after the activity is gone.
	 */
	private MyCountTime countDown = null;
	/**
	 * Stays null until a status-0 reply arrives, so code.equals(netCode) is false until then and
	 * Next shows the wrong-code toast.
	 */
	private String netCode;
	/**
	 * Any broadcast sent with BROADCAST_REGIST closes this screen, so a later registration screen
	 * can close it without holding a reference to it.
	 */
	private BroadcastReceiver mReceiver=new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(MyConstant.BROADCAST_REGIST)) {
				finish();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView; calling it later
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.regist_activity);
		// The view fields are null until initId runs, so it must come before the listeners below
		// are set.
		initId();
		tv_title.setText("注册");
		iv_back.setOnClickListener(this);
		btn_next.setOnClickListener(this);
		tv_phone_message.setOnClickListener(this);
		cb_xieyi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// m is a shared map inherited from BaseActivity; it is cleared after each event so
				// the next event starts empty.
				m.put("params", "设置_登陆_注册_选择协议");
				onEventUmeng(RegistActivity.this,
						"configerPage_login_register_selectProtocol\t", m, 1);
				m.clear();
			}
		});
		// This registration is paired with unregisterReceiver in onDestroy.
		registerReceiver(mReceiver,new IntentFilter(MyConstant.BROADCAST_REGIST));
		AppStackUtil.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(mReceiver);
		if (countDown != null) {
			countDown.cancel();
		}
		super.onDestroy();
	}

	private void initId() {
		iv_back = (ImageView) findViewById(R.id.iv_back);
		tv_title = (TextView) findViewById(R.id.tv_public_title);
		edt_phone = (EditText) findViewById(R.id.edt_use_phone);
		edt_yan = (EditText) findViewById(R.id.edt_use_yan);
		tv_phone_message = (TextView) findViewById(R.id.tv_phone_message);
		cb_xieyi = (CheckBox) findViewById(R.id.cb_xieyi);
		tv_xieyi = (TextView) findViewById(R.id.tv_xieyi);
		btn_next = (Button) findViewById(R.id.btn_next);
		tv_xieyi.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(RegistActivity.this, WebActivity.class);
				in.putExtra("web_pager", "yonghuxieyi");
				startActivity(in);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			m.put("params", "设置_登陆_注册_选择返回");
			onEventUmeng(RegistActivity.this,
					"configerPage_login_register_selectBack\t", m, 1);
			m.clear();
			finish();
			break;
		case R.id.tv_phone_message:
			m.put("params", "设置_登陆_注册_选择验证码");
			onEventUmeng(RegistActivity.this,
					"configerPage_login_register_selectValidate\t", m, 1);
			m.clear();
			if (!NetStatusUtil.isNetValid(RegistActivity.this)) {
				Toast.makeText(getApplicationContext(), "网络不给力，请检查网络设置！",
						Toast.LENGTH_LONG).show();
			} else {
				getCode();
			}
			break;
		case R.id.btn_next:
			m.put("params", "设置_登陆_注册_选择下一步");
			onEventUmeng(RegistActivity.this,
					"configerPage_login_register_selectNext\t", m, 1);
			m.clear();
			if (!NetStatusUtil.isNetValid(RegistActivity.this)) {
				Toast.makeText(getApplicationContext(), "网络不给力，请检查网络设置！",
						Toast.LENGTH_LONG).show();
			} else {
				String phone = FunUtils.isBlankOrNullTo(edt_phone.getText(), "");
				String uidStr = FunUtils.isBlankOrNullTo(edt_phone.getText(), "");
				String code = FunUtils.isBlankOrNullTo(edt_yan.getText(), "");
				// Accepts exactly 11 digits starting with 1: "13800138000" matches, while
				// "1380013800" (10 digits) or "23800138000" fails.
				String regExp = "^1\\d{10}$";
				Pattern p = Pattern.compile(regExp);
				Matcher m = p.matcher(uidStr);
				// Format is checked first, so an empty field already fails here and gets the
				// format toast.
				if(!m.matches()){
					Toast.makeText(getApplicationContext(), "请正确填写手机号！",
							Toast.LENGTH_LONG).show();
				}else if("".equals(phone)){
					Toast.makeText(getApplicationContext(), "电话号码为空", Toast.LENGTH_LONG)
					.show();
				}else if(!code.equals(netCode)){
					Toast.makeText(getApplicationContext(), "验证码有误", Toast.LENGTH_SHORT)
					.show();	
				}else if(!cb_xieyi.isChecked()){
					Toast.makeText(getApplicationContext(), "请勾选用户协议", Toast.LENGTH_SHORT)
					.show();					
				}else{
					if (cb_xieyi.isChecked() && !CheckUtils.isBlankOrNull(uidStr) && m.matches() &&!CheckUtils.isBlankOrNull(code)) {
						Intent in = new Intent(RegistActivity.this, RegistNextActivity.class);
						in.putExtra("phone", FunUtils.isBlankOrNullTo(edt_phone.getText(), ""));
						// netCode is sent rather than the typed text; at this point the two are
						// equal.
						in.putExtra("vcode", netCode);
						startActivity(in);
						
					}
				}
				
			}
			break;
		default:
			break;
		}
	}

	private void getCode() {

		String phone = FunUtils.isBlankOrNullTo(edt_phone.getText(), "");
		String regExp = "^1\\d{10}$";
		Pattern p = Pattern.compile(regExp);
		Matcher m = p.matcher(phone);
		// The blank check runs first so an empty field gets its own message instead of the format
		// one.
		if (CheckUtils.isBlankOrNull(phone)) {
			Toast.makeText(getApplicationContext(), "手机号不能为空！", Toast.LENGTH_LONG)
					.show();
		} else if (!m.matches()) {
			Toast.makeText(getApplicationContext(), "请正确填写手机号！", Toast.LENGTH_LONG)
					.show();
		} else {
			// 60000 ms with 1000 ms steps gives about one tick per second for a minute; the timer
			// starts before the request, so the label stays locked even if the request fails.
			countDown = new MyCountTime(60000, 1000);
			countDown.start();
			String url = ContextUrl.Urltotal+contextUrl.getverificationcode;
			HttpUtils http = new HttpUtils();
			RequestParams params = new RequestParams();
			params.addQueryStringParameter("phone", phone);
			// Together with type=1, this marks the request as a registration code for this phone.
			params.addQueryStringParameter("opt", "user_reg");
			params.addQueryStringParameter("type",1+"");
			http.send(HttpRequest.HttpMethod.GET, url, params, new RequestCallBack<String>() {

				@Override
				public void onSuccess(ResponseInfo<String> res) {
					// Status 0 stores the first element of data as the expected code; status 1009
					// shows the server's message; other statuses change nothing.
					Bean lb = JSON.parseObject(res.result, Bean.class);
					if (lb.getStatus() == 0) {
						netCode = (String) lb.getData().get(0);
					}
					if (1009 ==lb.getStatus()) {
						Toast.makeText(getApplicationContext(), lb.getMsg(), Toast.LENGTH_SHORT)
						.show();
					}
				}

				@Override
				public void onFailure(HttpException e, String msg) {
					Toast.makeText(getApplicationContext(), R.string.getcode_failure, Toast.LENGTH_SHORT)
							.show();
				}
			});
		}
	}
	/**
	 * Turns the code-request label into a countdown and restores it when time runs out.
	 */
	class MyCountTime extends CountDownTimer {

		public MyCountTime(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			tv_phone_message.setText("获取验证码");
			// Makes the label clickable again so a new code can be requested.
			tv_phone_message.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// The remaining milliseconds are read as a time after the epoch and only the seconds
			// field is printed, e.g. 45300 ms gives "45".
			Date date = new Date(millisUntilFinished);
			SimpleDateFormat sdf = new SimpleDateFormat("ss");
			String d = sdf.format(date);
			// This is set on every tick, so the label stays unclickable for the whole countdown.
			tv_phone_message.setClickable(false);
			tv_phone_message.setText(d + "秒");
		}
	}

}
