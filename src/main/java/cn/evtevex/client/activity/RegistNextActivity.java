/*
 * Runs the second registration step: it reads the phone and vcode extras passed by RegistActivity,
 * checks the two password fields and POSTs a JSON body to the register endpoint. On status 0 it
 * marks the app as logged in, stores the returned user in shared preferences and AppInfo through
 * savageData, and starts the chat login with the returned easemob name. It then opens
 * RecordAddActivity and finishes. The same BROADCAST_REGIST receiver as the first step closes this
 * screen, registered in onCreate and released in onDestroy.
 */
package cn.evtevex.client.activity;

import cn.evtevex.client.application.ContextUrl;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevex.client.R;
import cn.evtevex.client.application.AppInfo;
import cn.evtevex.client.application.MyConstant;
import cn.evtevex.client.bean.LoginBean;
import cn.evtevex.client.utils.AppStackUtil;
import cn.evtevex.client.utils.FunUtils;
import cn.evtevex.client.utils.SharedPreUtil;

import com.alibaba.fastjson.JSON;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.analytics.AnalyticsConfig;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.entity.StringEntity;

public class RegistNextActivity extends BaseActivity {
	private ImageView iv_back;
	private TextView tv_title;
	private EditText edt_use_pwd, edt_use_repwd;
	private Button btn_submit;
	/**
	 * Fixed chat password that loginHuanxin sends together with each easemob name.
	 */
	private String huanxinPassword="<EASEMOB_PASSWORD>";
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
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.regist_next_activity);
		initId();
		tv_title.setText("注册");
		iv_back.setOnClickListener(new BackOnClickListener());
		btn_submit.setOnClickListener(new SubmitOnClickListener());
		registerReceiver(mReceiver,new IntentFilter(MyConstant.BROADCAST_REGIST));
		AppStackUtil.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(mReceiver);
		super.onDestroy();
	}

	private void initId() {
		iv_back = (ImageView) findViewById(R.id.iv_back);
		tv_title = (TextView) findViewById(R.id.tv_public_title);
		edt_use_pwd = (EditText) findViewById(R.id.edt_use_pwd);
		edt_use_repwd = (EditText) findViewById(R.id.edt_use_repwd);
		btn_submit = (Button) findViewById(R.id.btn_tijiao);
	}
	/**
	 * Only logs the analytics event; all checks and the request happen in regist.
	 */
	class SubmitOnClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			m.put("params", "设置_登陆_注册_下一步_发送注册");
			onEventUmeng(RegistNextActivity.this,
					"configerPage_login_register_next_sendLogin\t", m, 1);
			m.clear();
			regist();
		}
		
	}
	class BackOnClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			m.put("params", "设置_登陆_注册_下一步_选择返回");
			onEventUmeng(RegistNextActivity.this,
					"configerPage_loginregister_next_selectBack\t", m, 1);
			m.clear();
			finish();
		}
		
	}

	private void regist() {
		String phone = getIntent().getStringExtra("phone");
		String vcode = getIntent().getStringExtra("vcode");
		// The channel name comes from the analytics configuration and is sent with the
		// registration.
		String channel = AnalyticsConfig.getChannel(getApplicationContext());
		String password = FunUtils.isBlankOrNullTo(edt_use_pwd.getText(), "");
		String repassword = FunUtils.isBlankOrNullTo(edt_use_repwd.getText(),
				"");
		// Empty is checked before equality, so two empty fields report an empty password; "abc"
		// and "abd" report a mismatch.
		if (TextUtils.isEmpty(password)) {
			Toast.makeText(getApplicationContext(), "密码不能为空", Toast.LENGTH_SHORT).show();
		} else if (!password.equals(repassword)) {
			Toast.makeText(getApplicationContext(), "两次密码输入不一致", Toast.LENGTH_SHORT).show();
		} else {

			// The charset and JSON content type go with a body built from the map below instead of
			// form fields.
			RequestParams params = new RequestParams("UTF-8");
			params.addHeader("Content-Type", "application/json");
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("phone", phone);
			map.put("vcode", vcode);
			map.put("channel", channel);
			map.put("password", password);
			// UTF-8 is a charset every Java platform must support, so this catch is not expected
			// to run.
			try {
				params.setBodyEntity(new StringEntity(JSON.toJSONString(map),
						"utf-8"));
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}
			System.out.println(params.toString());
			String url = ContextUrl.Urltotal + contextUrl.userregister;
			HttpUtils http = new HttpUtils();
			http.send(HttpRequest.HttpMethod.POST, url, params,
					new RequestCallBack<String>() {
						@Override
						public void onSuccess(ResponseInfo<String> res) {
							LoginBean lb = JSON.parseObject(res.result,LoginBean.class);
							Log.e("注册得到的数据", res.result);
							// On status 0 the first element of data is treated as the newly
							// created user in all steps below.
							if (lb.getStatus() == 0) {
								AppInfo.isLogin=true;
								savageData(lb);
								System.out.println(lb.getData().get(0).getEasemobName());
								// The chat login is asynchronous, so navigation below goes ahead
								// without waiting for its result.
								loginHuanxin(lb.getData().get(0).getEasemobName());
								Intent in = new Intent(RegistNextActivity.this,
										RecordAddActivity.class);
								// The extra regist=1 tells RecordAddActivity that it was opened
								// from registration.
								in.putExtra("regist", 1);
								startActivity(in);
								finish();
							} else {
								Toast.makeText(getApplicationContext(),
										lb.getMsg(), Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void onFailure(HttpException e, String msg) {
							System.out.println("注册失败了");
							Toast.makeText(getApplicationContext(), "注册失败", Toast.LENGTH_SHORT).show();
						}
					});
		}
	}
	/**
	 * Writes the registered user's phone, code, id (as a string and an int), display name and
	 * easemob name to shared preferences and mirrors the easemob name in AppInfo. An empty
	 * username falls back to the phone; a null username is stored as it is. AppInfo.user is set
	 * only when it is still null, so an existing user object is kept.
	 */
	public void savageData(LoginBean lb){
		SharedPreUtil.putBoolean(getApplicationContext(), "isLogin", true);
		SharedPreUtil.putString(getApplicationContext(), "USER_PHONE",
				lb.getData().get(0).getPhone());
		SharedPreUtil.putString(getApplicationContext(), "VCODE", lb.getData()
				.get(0).getVcode());
		SharedPreUtil.putString(getApplicationContext(), "USER_ID", lb.getData()
				.get(0).getId()
				+ "");
		SharedPreUtil.putInt(getApplicationContext(), "userid", lb.getData().get(0).getId());
		if ("".equals(lb.getData().get(0).getUsername())) {
			SharedPreUtil.putString(getApplicationContext(), "USER_NAME", lb
					.getData().get(0).getPhone());
		} else {
			SharedPreUtil.putString(getApplicationContext(), "USER_NAME",
					lb.getData().get(0).getUsername());
		}
		SharedPreUtil.putString(getApplicationContext(), "VCODE", lb.getData()
				.get(0).getVcode());
		SharedPreUtil.putString(getApplicationContext(), "EasemobName", lb.getData()
				.get(0).getEasemobName());
		AppInfo.EasemobName=lb.getData().get(0).getEasemobName();
		if (AppInfo.user==null) {
			AppInfo.user=lb.getData().get(0);
		}
	}
	/**
	 * Calls onSuccess off the UI thread, so the follow-up work is posted with runOnUiThread; it
	 * loads the stored conversations and sets isEasemobLogin. onError only logs, so the flag keeps
	 * its previous value.
	 */
	public void loginHuanxin(final String username){
		EMChatManager.getInstance().login(username,huanxinPassword, new EMCallBack() {//回调
			@Override
			public void onSuccess() {
				runOnUiThread(new Runnable() {
					public void run() {
						EMChatManager.getInstance().loadAllConversations();
						Log.d("main", "登陆聊天服务器成功！");
						AppInfo.isEasemobLogin=true;
					}
				});
			}
			
			@Override
			public void onProgress(int progress, String status) {
				
			}
			
			@Override
			public void onError(int code, String message) {
				Log.d("main", "登陆聊天服务器失败！");
			}
		});
	}

}
