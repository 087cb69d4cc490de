/*
 * Hosts three settings panels in one layout and picks which to show from the "open_pager" Intent
 * extra: password change, feedback, or an about page. The password flow needs two steps in order.
 * Tapping the code link starts a 60-second MyCountTime and sends a GET for a verification code,
 * whose reply is kept in netCode; only after that can revisePwd pass its check and POST phone,
 * code and new password as JSON. The feedback panel POSTs the typed text as JSON and closes on any
 * successful reply. The countdown locks the code link while it runs and is cancelled in onDestroy.
 */
package cn.evtevex.client.activity;

import cn.evtevex.client.application.ContextUrl;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevex.client.R;
import cn.evtevex.client.bean.Bean;
import cn.evtevex.client.utils.CommonUtil;
import cn.evtevex.client.utils.FunUtils;
import cn.evtevex.client.utils.NetStatusUtil;
import cn.evtevex.client.utils.SharedPreUtil;
import cn.evtevex.client.utils.ToastUtil;
import cn.evtevex.client.view.TabToast;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.entity.StringEntity;

/**
 * 设置与帮助
 * 
 */
public class SetingAndHelpItemActivity extends BaseActivity implements
		OnClickListener {
	private TextView tv_title, tv_user_phone, tv_phone_message;
	private ImageView iv_back;
	// 修改密码
	private LinearLayout ll_revice_pwd;
	private EditText edt_new_pwd, edt_re_new_pwd, edt_use_yan,edt_text_;
	private Button btn_submit,btn_text_submit;
	// 意见反馈
	private LinearLayout ll_suggestion,ll_myinfo;

	/**
	 * vcode, firstPassword and nextPassword are refilled from the inputs both by the focus
	 * listener and by revisePwd.
	 */
	private String vcode;
	private String firstPassword;
	private String nextPassword;
	private MyCountTime mc = null;
	/**
	 * Holds the code returned by the server; it stays empty until a request succeeds with status
	 * 0, so revisePwd rejects every code entered before that.
	 */
	private String netCode = "";
	/**
	 * Read once from SharedPreUtil "USER_PHONE" in initId, defaulting to an empty string; it is
	 * shown in tv_user_phone and sent with the password change.
	 */
	private String phone = "";

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 无标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.seting_help_item_activity);
		// initId must run before the panel switch, because the switch writes to tv_title and to
		// the panel layouts that initId binds.
		initId();

		// 获取open_pager值
		String pager_state = getIntent().getStringExtra("open_pager");
		// 根据open_pager值设置
		if (pager_state.equals("revice_pwd")) {

			tv_title.setText("修改密码");
			ll_revice_pwd.setVisibility(View.VISIBLE);

		} else if (pager_state.equals("suggestion")) {

			tv_title.setText("意见反馈");
			ll_suggestion.setVisibility(View.VISIBLE);

		} else if (pager_state.equals("my_info")) {
			tv_title.setText("关于我们");
			ll_myinfo.setVisibility(View.VISIBLE);
		}

		iv_back.setOnClickListener(this);
		btn_submit.setOnClickListener(this);
		btn_text_submit.setOnClickListener(this);

	}

	@Override
	protected void onDestroy() {
		// mc is only created on the first code request, hence the null check; cancelling stops
		// further ticks from writing to the link after the page is gone.
		if (mc != null) {
			mc.cancel();
		}
		super.onDestroy();
	}

	/**
	 * 初始化控件id
	 */
	private void initId() {
		phone = SharedPreUtil.getString(getApplicationContext(), "USER_PHONE",
				"");
		iv_back = (ImageView) findViewById(R.id.iv_back);
		tv_title = (TextView) findViewById(R.id.tv_public_title);
		// 修改密码
		ll_revice_pwd = (LinearLayout) findViewById(R.id.ll_revice_pwd);
		tv_user_phone = (TextView) findViewById(R.id.tv_user_phone);
		tv_user_phone.setText(phone);
		edt_new_pwd = (EditText) findViewById(R.id.edt_new_password);
		edt_new_pwd.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void afterTextChanged(Editable s) {
			}
		});
		edt_re_new_pwd = (EditText) findViewById(R.id.edt_revice_new_password);
		// Checks the repeated password when focus leaves the field. Both toasts can fire on one
		// pass, because an empty repeat next to a non-empty first entry is both empty and
		// mismatched.
		edt_re_new_pwd.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					firstPassword = edt_new_pwd.getText().toString();
					nextPassword = edt_re_new_pwd.getText()
							.toString();
					if (TextUtils.isEmpty(nextPassword)) {
						ToastUtil.showToast2("密码不能为空,请重新输入");
					}
					if (!nextPassword.equals(firstPassword)) {
						ToastUtil.showToast2("两次输入的密码不一致,请重新输入");
					}
				}
			}
		});
		btn_submit = (Button) findViewById(R.id.btn_submit);
		tv_phone_message = (TextView) findViewById(R.id.tv_phone_message);
		tv_phone_message.setOnClickListener(this);
		edt_use_yan = (EditText) findViewById(R.id.edt_use_yan);
		// 意见反馈
		ll_suggestion = (LinearLayout) findViewById(R.id.ll_suggestion);
		edt_text_ = (EditText) findViewById(R.id.edt_text);
		btn_text_submit = (Button) findViewById(R.id.btn_text_submit);
		//我的信息
		ll_myinfo=(LinearLayout) findViewById(R.id.ll_myinfo);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_phone_message:
			// 60 * 1000 ms with a 1000 ms interval gives about one tick per second for a minute;
			// onTick makes the link unclickable, so no new code can be requested until onFinish.
			mc = new MyCountTime(1 * 60 * 1000, 1000);
			mc.start();
			getNetCode();
			break;
		case R.id.btn_submit:
			revisePwd();
			break;
		case R.id.btn_text_submit:
			suggestion();
			break;

		default:
			break;
		}

	}

	/**
	 * 修改密码
	 */
	private void revisePwd() {
		vcode = FunUtils.isBlankOrNullTo(edt_use_yan.getText(), "");
		firstPassword = edt_new_pwd.getText()
				.toString();
		nextPassword = edt_re_new_pwd.getText()
				.toString();

		// Checks run in this order and stop at the first failure: matching entries, non-empty
		// password, a code equal to netCode, then network. Example: entering "abc" twice with code
		// "1234" before any code was fetched fails at the third check, since netCode is still "".
		if (!firstPassword.equals(nextPassword)) {
			ToastUtil.showToast2("两次输入的密码不一致");
		} else if (TextUtils.isEmpty(nextPassword)) {
			ToastUtil.showToast2("密码不能为空,请重新输入");
		} else if (TextUtils.isEmpty(vcode) || !netCode.equals(vcode)) {
			ToastUtil.showToast2("验证码不正确");
		} else if (!NetStatusUtil.isNetValid(SetingAndHelpItemActivity.this)) {
			ToastUtil.showToast2(CommonUtil.getString(R.string.net_is_null));
		} else {
			String url = ContextUrl.Urltotal + contextUrl.loginUserGetUpdatePassword;

			RequestParams params = new RequestParams();
			params.addHeader("Content-Type", "application/json");
			Map<String, Object> map = new HashMap<String, Object>();
			// 获取用户 电话
			map.put("phone", phone);
			// 验证码
			map.put("vcode", vcode);
			// 新密码
			map.put("password", nextPassword);
			Log.e("传入的数据时", phone);
			try {
				// 设置用户id
				params.setHeader("t_id", SharedPreUtil.getInt(
						getApplicationContext(), "userid", 0) + "");
				params.setBodyEntity(new StringEntity(JSON.toJSONString(map),
						"utf-8"));
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}
			final HttpUtils http = new HttpUtils();
			http.send(HttpMethod.POST, url, params,
					new RequestCallBack<String>() {

						@Override
						public void onFailure(HttpException error, String msg) {
						}

						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							Log.e("修改密码返回的数据", responseInfo.result);
							// Status 1000 shows the server message and, being non-zero, also the
							// failure toast; only status 0 reports success. The page closes after
							// any successful reply, while onFailure leaves it open.
							Bean b = JSON.parseObject(responseInfo.result,
									Bean.class);
							if (1000 == b.getStatus()) {
								Toast.makeText(getApplicationContext(),
										b.getMsg(), Toast.LENGTH_SHORT).show();
							}
							if (b.getStatus() == 0) {
								ToastUtil
										.showToast2(CommonUtil
												.getString(R.string.revise_pwd_sucess));
							} else {
								ToastUtil
										.showToast2(CommonUtil
												.getString(R.string.revise_pwd_failure));
							}
							finish();

						}
					});
		}

	}

	/**
	 * 获取验证码
	 */
	private void getNetCode() {
		if (!NetStatusUtil.isNetValid(SetingAndHelpItemActivity.this)) {
			Toast.makeText(getApplicationContext(), R.string.net_is_null,
					Toast.LENGTH_SHORT).show();
			// cancel alone does not call onFinish, so onFinish is called directly to restore the
			// link text and clickability at once; onFailure below does the same.
			mc.cancel();
			mc.onFinish();
		} else {
			// Takes the phone from the displayed text view; this local hides the field of the same
			// name.
			String phone = FunUtils.isBlankOrNullTo(tv_user_phone.getText(),
					"");
			String url = ContextUrl.Urltotal + contextUrl.getverificationcode;
			HttpUtils http = new HttpUtils();
			RequestParams params = new RequestParams();
			params.addQueryStringParameter("phone", phone);
			params.addQueryStringParameter("opt", "user_forget_pwd");
			params.addQueryStringParameter("type", "1");
			http.send(HttpMethod.GET, url, params,
					new RequestCallBack<String>() {

						@Override
						public void onFailure(HttpException error, String msg) {
							System.out.println("获取验证码失败");
							Toast.makeText(getApplicationContext(), R.string.getcode_failure,
									Toast.LENGTH_SHORT).show();
							mc.cancel();
							mc.onFinish();
						}

						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							System.out.println(responseInfo.result);
							Bean b = JSON.parseObject(responseInfo.result,
									Bean.class);
							// Status 1009 only shows the server's message; on status 0 the first
							// element of the data list becomes netCode. The countdown keeps
							// running after success, so the link stays locked for the rest of the
							// minute.
							if (1009 == b.getStatus()) {
								Toast.makeText(getApplicationContext(),
										b.getMsg(), Toast.LENGTH_SHORT).show();
							}
							if (b.getStatus() == 0) {
								netCode = (String) b.getData().get(0);
								TabToast.makeText(getApplicationContext(),
										"验证码已发送,请注意查收");
							}
							System.out.println("获取到验证码");
						}
					});
		}

	}

	// 意见反馈
	public void suggestion() {
		String suggestion = FunUtils
				.isBlankOrNullTo(edt_text_.getText(), "");
		if (suggestion.length() == 0) {
			Toast.makeText(getApplicationContext(), "请输入你的建议",
					Toast.LENGTH_SHORT).show();
		} else {
			String url = ContextUrl.Urltotal + contextUrl.baocunyonghujianyi;
			HttpUtils http = new HttpUtils();
			RequestParams params = new RequestParams();
			params.addHeader("Content-Type", "application/json");
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("suggestion", suggestion);
			try {
				params.setBodyEntity(new StringEntity(JSON.toJSONString(map),
						"utf-8"));
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}
			http.send(HttpMethod.POST, url, params,
					new RequestCallBack<String>() {

						@Override
						public void onFailure(HttpException error, String msg) {
						}

						@Override
						public void onSuccess(
								ResponseInfo<String> responseInfo) {
							// The reply body is not checked; any successful HTTP reply shows the
							// thanks toast and closes the page, while onFailure does nothing.
							Toast.makeText(getApplicationContext(), "建议已提交,感谢您的建议",
									Toast.LENGTH_SHORT).show();
							finish();
						}
					});
		}
	}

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
			// The "ss" pattern prints only the seconds field of the remaining time. Example: with
			// 45,300 ms left the link shows "45秒"; the value wraps at 60, so exactly 60,000 ms
			// would print "00".
			Date date = new Date(millisUntilFinished);
			SimpleDateFormat sdf = new SimpleDateFormat("ss");
			String s = sdf.format(date);
			tv_phone_message.setClickable(false);
			tv_phone_message.setText(s + "秒");
		}

	}

}
