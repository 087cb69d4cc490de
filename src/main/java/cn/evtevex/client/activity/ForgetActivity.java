/*
 * Resets a forgotten password by phone: the user enters a phone number, requests a verification
 * code, types the new password twice with the code, and submits. Tapping the code label starts a
 * 60-second countdown that locks the label, and sends a GET request whose successful reply (status
 * 0) stores the code in netCode. Submit checks the fields in a fixed order, compares the typed
 * code with netCode and checks the network before it POSTs a JSON body. It also sends t_id and
 * lg_code headers read from shared preferences. On status 0 it opens MainActivity, and onDestroy
 * cancels any running countdown.
 */
package cn.evtevex.client.activity;

import cn.evtevex.client.application.ContextUrl;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevex.client.MainActivity;
import cn.evtevex.client.R;
import cn.evtevex.client.bean.Bean;
import cn.evtevex.client.utils.AppStackUtil;
import cn.evtevex.client.utils.FunUtils;
import cn.evtevex.client.utils.NetStatusUtil;
import cn.evtevex.client.utils.SharedPreUtil;

import com.alibaba.fastjson.JSON;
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

public class ForgetActivity extends BaseActivity implements View.OnClickListener {
	private TextView tv_title;
	private EditText edt_use_phone;
	private EditText edt_use_new_pwd;
	private EditText edt_use_re_new_pwd;
	private EditText edt_use_yan;
	private ImageView iv_back;
	private Button btn_submit;
	private TextView tv_phone_message;
	// 获取验证码
	private String netCode = "";
	/**
	 * Replaced with a new timer on each code request and null before the first one, hence the null
	 * check in onDestroy.
	 */
	private MyCountTime countDown = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去除标题栏
		setContentView(R.layout.forget_activity);
		initId();
		tv_title.setText("忘记密码");
		iv_back.setOnClickListener(this);
		tv_phone_message.setOnClickListener(this);
		btn_submit.setOnClickListener(this);
		AppStackUtil.getInstance().addActivity(this);

	}

	@Override
	protected void onDestroy() {
		if (countDown != null) {
			countDown.cancel();
		}
		super.onDestroy();
	}

	/**
	 * 初始化控件
	 */
	private void initId() {
		iv_back = (ImageView) findViewById(R.id.iv_back);
		tv_title = (TextView) findViewById(R.id.tv_public_title);
		edt_use_phone = (EditText) findViewById(R.id.edt_use_phone);
		edt_use_new_pwd = (EditText) findViewById(R.id.edt_use_new_pwd);
		edt_use_re_new_pwd = (EditText) findViewById(R.id.edt_use_re_new_pwd);
		edt_use_yan = (EditText) findViewById(R.id.edt_use_yan);
		tv_phone_message = (TextView) findViewById(R.id.tv_phone_message);
		btn_submit = (Button) findViewById(R.id.btn_submit);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			this.finish();
			break;
		case R.id.tv_phone_message:
			if (!FunUtils.isBlankOrNull(FunUtils.isBlankOrNullTo(edt_use_phone.getText(), ""))) {
				// The timer is created before getCode runs because getCode's failure callback
				// calls cancel on countDown and would find it null otherwise.
				countDown = new MyCountTime(60000, 1000);
				countDown.start();
				getCode();
			} else {
				Toast.makeText(getApplicationContext(), "电话号码不能为空", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.btn_submit:
			String url = ContextUrl.Urltotal + contextUrl.loginUserGetUpdatePassword;
			String phone = FunUtils.isBlankOrNullTo(edt_use_phone.getText(), "");
			// The confirmation field is the value sent as the password; the equality check below
			// makes both fields the same anyway.
			String password = FunUtils.isBlankOrNullTo(edt_use_re_new_pwd.getText(), "");
			String newPassword = FunUtils.isBlankOrNullTo(edt_use_new_pwd.getText(), "");
			String vcode = FunUtils.isBlankOrNullTo(edt_use_yan.getText(), "");

			// Each check below shows a toast and returns before any request is built, so only
			// fully valid input reaches the network.
			if ("".equals(phone)) {
				Toast.makeText(getApplicationContext(), "请输入手机号码", Toast.LENGTH_SHORT).show();
				return;
			}
			if ("".equals(password) || "".equals(newPassword)) {
				Toast.makeText(getBaseContext(), "密码不能为空", Toast.LENGTH_SHORT).show();

				return;
			}
			if (!password.equals(newPassword)) {
				Toast.makeText(getApplicationContext(), "两次密码不一致", Toast.LENGTH_SHORT).show();

				return;
			}
			if ("".equals(vcode)) {
				Toast.makeText(getApplicationContext(), "验证码不能为空", Toast.LENGTH_SHORT).show();

				return;
			}
			// The typed code must equal the code last returned by getCode; a second request
			// overwrites the earlier code.
			if (!vcode.equals(netCode)) {
				Toast.makeText(getApplicationContext(), "请输入正确的验证码", Toast.LENGTH_SHORT).show();
				return;
			}
			// 检查网络
			if (!NetStatusUtil.isNetValid(this)) {
				Toast.makeText(getApplicationContext(), R.string.net_is_null, Toast.LENGTH_SHORT).show();
				return;
			}

			// Missing preference entries fall back to empty strings, which are still sent as
			// header values.
			String userid = SharedPreUtil.getString(getApplicationContext(), "USER_ID", "");
			String lg_code = SharedPreUtil.getString(getApplicationContext(), "VCODE", "");
			RequestParams params = new RequestParams();
			params.addHeader("Content-Type", "application/json");
			Map<String, Object> map = new HashMap<>();
			map.put("phone", phone);
			map.put("vcode", vcode);
			map.put("password", password);
			try {
				params.setHeader("t_id", userid);
				params.setHeader("lg_code", lg_code);
				// If UTF-8 encoding is refused, the exception is only printed and the request is
				// still sent, with no body.
				params.setBodyEntity(new StringEntity(JSON.toJSONString(map), "utf-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			HttpUtils http = new HttpUtils();
			http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					Bean b = JSON.parseObject(responseInfo.result, Bean.class);
					// Status 0 means success; any other status, or a transport failure, shows the
					// same failure toast, and MainActivity is started without finishing this
					// screen.
					if (b.getStatus() == 0) {
						Toast.makeText(getApplicationContext(), "修改密码成功", Toast.LENGTH_SHORT).show();
						startActivity(new Intent(ForgetActivity.this, MainActivity.class));
					} else {
						Toast.makeText(getApplicationContext(), "修改密码失败", Toast.LENGTH_SHORT).show();
					}
				}

				@Override
				public void onFailure(HttpException error, String msg) {
					Toast.makeText(getApplicationContext(), "修改密码失败", Toast.LENGTH_SHORT).show();

				}
			});
			break;
		}

	}

	/**
	 * 获取验证码
	 */
	private void getCode() {
		// Asks the server to send a code for the password-reset operation. The reply arrives
		// asynchronously and only changes netCode or shows a toast.
		String phone = FunUtils.isBlankOrNullTo(edt_use_phone.getText(), "");

		String url = ContextUrl.Urltotal + contextUrl.getverificationcode;
		HttpUtils http = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("phone", phone);// 电话
		params.addQueryStringParameter("opt", "user_forget_pwd");
		params.addQueryStringParameter("type", "1");
		http.send(HttpRequest.HttpMethod.GET, url, params, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				Bean lb = JSON.parseObject(responseInfo.result, Bean.class);
				// The two status checks are independent: 1009 shows the server's message, while 0
				// takes the first element of data as the code.
				if(1009==lb.getStatus()){
					Toast.makeText(getApplicationContext(), lb.getMsg(), Toast.LENGTH_SHORT).show();
				}
				if (lb.getStatus() == 0) {
					netCode = (String) lb.getData().get(0);
					System.out.println("获取到验证码");
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				System.out.println("获取验证码失败");
				Toast.makeText(getApplicationContext(), R.string.getcode_failure, Toast.LENGTH_SHORT).show();
				// cancel stops further ticks, then onFinish is called by hand to restore the label
				// text and make it clickable at once, so the user can retry.
				countDown.cancel();
				countDown.onFinish();

			}
		});
	}

	/**
	 * Runs for 60000 ms with 1000 ms ticks and drives the label that requests a code.
	 */
	class MyCountTime extends CountDownTimer {

		public MyCountTime(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			tv_phone_message.setText("获取验证码");
			tv_phone_message.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// The remaining milliseconds are formatted as seconds of a minute, e.g. 45300 gives
			// "45"; "ss" wraps at 60, so a full 60000 would show "00".
			Date date = new Date(millisUntilFinished);
			SimpleDateFormat sdf = new SimpleDateFormat("ss");
			// Keeping the label unclickable on every tick stops a second countdown and request
			// from starting mid-count.
			tv_phone_message.setClickable(false);
			tv_phone_message.setText(sdf.format(date) + "秒");
		}

	}

}
