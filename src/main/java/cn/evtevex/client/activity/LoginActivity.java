/*
 * Shows the login screen, validates the phone number and password, and posts them as JSON to the
 * login endpoint. On a "success" reply it saves the user's details to shared preferences and
 * AppInfo. It then logs into the chat service, registers for push and uploads the push token, and
 * checks whether the user has pets. Where it navigates next depends on the "prePager" extra the
 * caller passed in. Screens opened for a result close this one when they return, and a
 * registration broadcast closes it too.
 */
package cn.evtevex.client.activity;

import cn.evtevex.client.application.ContextUrl;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.evtevex.client.MainActivity;
import cn.evtevex.client.R;
import cn.evtevex.client.application.AppInfo;
import cn.evtevex.client.application.MyConstant;
import cn.evtevex.client.bean.Bean;
import cn.evtevex.client.bean.LoginBean;
import cn.evtevex.client.bean.PetsBean;
import cn.evtevex.client.utils.AppStackUtil;
import cn.evtevex.client.utils.CheckUtils;
import cn.evtevex.client.utils.FunUtils;
import cn.evtevex.client.utils.NetStatusUtil;
import cn.evtevex.client.utils.SharedPreUtil;
import cn.evtevex.client.utils.ToastUtil;

import com.alibaba.fastjson.JSON;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.entity.StringEntity;

public class LoginActivity extends BaseActivity{
	private ImageView iv_back;
	private TextView tv_title;
	private TextView tv_forget;
	private EditText edt_use_phone;
	private EditText edt_use_pwd;
	private Button btn_login;
	private ProgressBar pb;
	private Button btn_regist;
	private String prePager;
	/**
	 * One fixed password is used for every chat-service login; only the username from the login
	 * reply changes.
	 */
	private String huanxinPassword="EASEMOB_PASSWORD";
	/**
	 * Time in milliseconds of the last accepted login tap. It starts at 0, so the first tap always
	 * passes the 3-second gate.
	 */
	long lastClick;
	/**
	 * Closes this screen when the registration broadcast arrives, so the login page does not stay
	 * on the stack after a sign-up started from here.
	 */
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equals(MyConstant.BROADCAST_REGIST)){
				finish();
				
			}
		}

	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.login_activity);
		// Names the screen that opened the login page; a null or unknown value falls through to
		// the default branch that opens MainActivity.
		prePager=getIntent().getStringExtra("prePager");
		// Paired with unregisterReceiver in onDestroy; removing either side leaks the receiver or
		// makes unregisterReceiver throw IllegalArgumentException.
		registerReceiver(mReceiver, new IntentFilter(MyConstant.BROADCAST_REGIST));

		// Must run before the listeners and title are set, because those calls use the view fields
		// it fills in.
		initId();
		tv_title.setText("登录");
		iv_back.setOnClickListener(new BackOnClickListener());
		tv_forget.setOnClickListener(new ForgetOnClickListener());
		btn_login.setOnClickListener(new LoginOnClickListener());
		btn_regist.setOnClickListener(new RegistOnClickListener());
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(mReceiver);
		super.onDestroy();
	}
	
	private void initId(){
		iv_back=(ImageView) findViewById(R.id.iv_back);
		tv_title=(TextView) findViewById(R.id.tv_public_title);
		edt_use_phone=(EditText) findViewById(R.id.edt_use_phone);
		edt_use_pwd=(EditText) findViewById(R.id.edt_use_pwd);
		tv_forget=(TextView) findViewById(R.id.tv_forget);
		pb=(ProgressBar) findViewById(R.id.progressBar);
		btn_login=(Button) findViewById(R.id.btn_login);
		btn_regist=(Button) findViewById(R.id.btn_regist);
	}
	
	/**
	 * Validates the inputs in order: network, empty phone, phone format, empty password, network
	 * again. The first failing check shows its toast and nothing is sent; only when all pass does
	 * it start the asynchronous POST.
	 */
	private void login() {
		// 判断是否有网络
		if (!NetStatusUtil.isNetValid(this)) {
			Toast.makeText(getApplicationContext(), "网络不给力，请检查网络设置！",
					Toast.LENGTH_LONG).show();
		} else {
			String url = ContextUrl.Urltotal+contextUrl.userlogin;
			// A blank or null field becomes "", so the emptiness check below always sees a String.
			String uidStr = FunUtils.isBlankOrNullTo(edt_use_phone.getText(), "");
			String pwdStr = FunUtils.isBlankOrNullTo(edt_use_pwd.getText(), "");
			// Needs exactly 11 digits, a leading 1, and 3, 5, 7 or 8 as the second digit. For
			// example, "13812345678" matches, but "12812345678" (second digit 2) and "1381234567"
			// (10 digits) do not, because matches() tests the whole string.
			String regex="[1][3578]\\d{9}";
			Pattern pattern=Pattern.compile(regex);
			Matcher m=pattern.matcher(uidStr);
			// The empty check comes before the regex check so that an empty field gets its own
			// message instead of the format error.
			if("".equals(uidStr)){
				Toast.makeText(getApplicationContext(), "手机号不能为空！", Toast.LENGTH_LONG).show();
			}else if(!m.matches()){
				Toast.makeText(getApplicationContext(), "请正确填写手机号！", Toast.LENGTH_LONG).show();
			}else if (CheckUtils.isBlankOrNull(pwdStr)) {
				Toast.makeText(getApplicationContext(),
						R.string.user_pwd_is_null, Toast.LENGTH_LONG).show();
			} else if (!NetStatusUtil.isNetValid(this)) {
				Toast.makeText(getApplicationContext(), R.string.net_is_null,
						Toast.LENGTH_LONG).show();
			} else {
				// The spinner stays up until the callback hides it in onSuccess or onFailure.
				pb.setVisibility(View.VISIBLE);

				RequestParams params = new RequestParams("UTF-8");
				params.addHeader("Content-Type", "application/json");

				// LinkedHashMap keeps "phone" before "password" in the serialized JSON.
				Map<String, Object> map = new LinkedHashMap<String, Object>();
				map.put("phone", uidStr);
				map.put("password", pwdStr);
				Log.e("发送给服务器的参数是", "phone=" + uidStr);
				try {
					params.setBodyEntity(new StringEntity(JSON.toJSONString(map),
							"utf-8"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				HttpUtils http = new HttpUtils();
				http.send(HttpRequest.HttpMethod.POST, url, params,
						new RequestCallBack<String>() {

							@Override
							public void onSuccess(ResponseInfo<String> responseInfo) {
								Log.e("登陆时返回的数据 ", responseInfo.result);
								LoginBean loginBean=JSON.parseObject(responseInfo.result, LoginBean.class);
								String msg=loginBean.getMsg();
								if(msg.equals("输入手机号或密码不正确")){
									pb.setVisibility(View.INVISIBLE);
									ToastUtil.showToast2("输入手机号或密码不正确");
								}else if(msg.equals("success")){
									// The login state and saved user data are set before the chat
									// login and push registration start, which both read the first
									// entry of the reply's data list.
									AppInfo.isLogin=true;
									saveData(loginBean);
									//登陆环信服务器
									loginHuanxin(loginBean.getData().get(0).getEasemobName());
									//初始化信鸽推送服务
									initXG(loginBean.getData().get(0).getId());
									
									// Screens opened with startActivityForResult return to
									// onActivityResult, which then closes this page.
									// HistoryActivity and the default branch close it directly.
									if("QuestionsActivity".equals(prePager)){
										// The saved page count defaults to 1; only the value 3
										// goes straight to the chat screen, using the saved chat
										// username.
										int pagerCount=SharedPreUtil.getInt(getApplicationContext(), "pagerCount", 1);
	
										if (pagerCount==3){
											Intent chatIntent=new Intent(getApplicationContext(),ChatActivity.class);
											String toChatUsername=SharedPreUtil.getString(getApplicationContext(), "toChatUsername", "");
											chatIntent.putExtra("toChatUsername", toChatUsername);
											startActivity(chatIntent);
										}else{
											startActivityForResult(new Intent(LoginActivity.this,QuestionsActivity.class),111);
										}
										
									}else if("HistoryActivity".equals(prePager)){
										// Sends both broadcasts and closes this page without
										// opening another screen.
										sendBroadcast(new Intent(MyConstant.BROADCAST_SERVICE));
										sendBroadcast(new Intent(MyConstant.BROADCAST_JUDGE));
										finish();
									}else if("MyDoctorActivity".equals(prePager)){
										startActivityForResult(new Intent(LoginActivity.this,MyDoctorActivity.class),333);
									}else if("SettingAndHelpActivity".equals(prePager)){
										startActivityForResult(new Intent(LoginActivity.this,SettingAndHelpActivity.class),444);
									}else if("NoticeActivity".equals(prePager)){
										startActivityForResult(new Intent(LoginActivity.this,NoticeActivity.class),555);
									}else if("PetsActivity".equals(prePager)){
										startActivityForResult(new Intent(LoginActivity.this,PetsActivity.class),666);
									}else{
										startActivity(new Intent(LoginActivity.this, MainActivity.class));
										finish();
									}
									// Runs after navigation has started in every branch, because
									// finish() and startActivity do not stop this method.
									SharedPreUtil.putString(getApplicationContext(), "avatral", loginBean.getData().get(0).getAvatarUrl());//保存头像地址
									getPetsnumber(loginBean.getData().get(0).getId());
									SharedPreUtil.putInt(getApplicationContext(), "userid", loginBean.getData().get(0).getId());
									sendBroadcast(new Intent(MyConstant.BROADCAST_SERVICE));
								}
								// Also runs after the wrong-password branch, which already hid the
								// spinner, so hiding it again has no effect.
								pb.setVisibility(View.INVISIBLE);
							}

							@Override
							public void onFailure(HttpException error, String msg) {
								Toast.makeText(getApplicationContext(),
										R.string.login_error,
										Toast.LENGTH_SHORT).show();
								pb.setVisibility(View.INVISIBLE);
							}
							@Override
							public void onLoading(long total, long current,
									boolean isUploading) {
								super.onLoading(total, current, isUploading);
								// Keeps the spinner visible while progress updates arrive.
								pb.setVisibility(View.VISIBLE);
							}
						});

			}
		}
	}
	
	/**
	 * Writes the first user record of the reply to shared preferences and mirrors the chat
	 * username in AppInfo.
	 */
	public void saveData(LoginBean loginBean){
		SharedPreUtil.putBoolean(getApplicationContext(), "isLogin", true);
		SharedPreUtil.putString(getApplicationContext(), "USER_PHONE", loginBean.getData().get(0).getPhone());
		SharedPreUtil.putString(getApplicationContext(), "VCODE", loginBean.getData().get(0).getVcode());
		SharedPreUtil.putString(getApplicationContext(), "USER_ID", loginBean.getData().get(0).getId()+"");
		if(loginBean.getData().get(0).getAvatarUrl()==null){
			SharedPreUtil.putString(getApplicationContext(), "avatral", loginBean.getData().get(0).getAvatarUrl());
		}
		// Only an empty username makes the phone number the display name. A null username is not
		// equal to "", so it goes to the else branch and is stored as null.
		if("".equals(loginBean.getData().get(0).getUsername())){
			SharedPreUtil.putString(getApplicationContext(), "USER_NAME", loginBean.getData().get(0).getPhone());
		}else{
			SharedPreUtil.putString(getApplicationContext(), "USER_NAME", loginBean.getData().get(0).getUsername());
		}
		SharedPreUtil.putString(getApplicationContext(), "VCODE", loginBean.getData().get(0).getVcode());
		SharedPreUtil.putString(getApplicationContext(), "EasemobName", loginBean.getData().get(0).getEasemobName());
		AppInfo.EasemobName=loginBean.getData().get(0).getEasemobName();
		
		// Keeps any AppInfo.user already set, so a user object from an earlier session is not
		// replaced here.
		if(AppInfo.user==null){
			AppInfo.user=loginBean.getData().get(0);
		}
	}
	
	/**
	 * Logs into the chat service with the given username and the shared password. Errors and
	 * progress are ignored, so isEasemobLogin keeps its old value when the login fails.
	 */
	public void loginHuanxin(String username){
		EMChatManager.getInstance().login(username,huanxinPassword,new EMCallBack() {//回调
            	public void onSuccess() {
                       // Loading the conversations and setting the flag are posted to the UI
                       // thread, where the rest of the screen's state is changed.
                       runOnUiThread(new Runnable() {
                    	public void run() {
                    		EMChatManager.getInstance().loadAllConversations();
                    		AppInfo.isEasemobLogin=true;
                    	}
                    });
                }
                public void onProgress(int progress, String status) {}
                public void onError(int code, String message) {}
        });
	}
	
	/**
	 * Registers for push with the user id as the account. The token is uploaded only after a
	 * successful registration; a failure is ignored.
	 */
	public void initXG(final int id){
		//开启信鸽推送
		XGPushManager.registerPush(this,id+"",new XGIOperateCallback() {
			@Override									
			public void onSuccess(Object data, int flag) {	
				uploadXGToken(id);
			}
							 
			@Override
			public void onFail(Object data, int errCode, String msg) {
			}
		});
	
	}
	
	/**
	 * Posts the current push token for the user. Status 0 in the reply counts as success; both
	 * outcomes are only printed.
	 */
	private void uploadXGToken(int id){//userId
		String url=ContextUrl.Urltotal+contextUrl.pushXGtoken;
		String XGtoken = XGPushConfig.getToken(getApplicationContext());  //获取信鸽Token
		System.out.println(XGtoken);
		HttpUtils http=new HttpUtils();
		RequestParams params = new RequestParams("UTF-8");
		params.addHeader("Content-Type", "application/json");
		// HashMap gives no fixed order for the JSON fields, unlike the LinkedHashMap used in
		// login().
		Map<String, Object> map = new HashMap<String, Object>();
		
		map.put("type", 1);
		map.put("userId",id );
		map.put("deviceType",1);
		map.put("tokenId",XGtoken);
		
		try {
			params.setBodyEntity(new StringEntity(JSON.toJSONString(map),
					"utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		http.send(HttpRequest.HttpMethod.POST, url,params, new RequestCallBack<String>() {
			
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				Bean bean=JSON.parseObject(responseInfo.result, Bean.class);
				if (bean.getStatus()==0){
					System.out.println("更新token成功");
				}
			}
			
			@Override
			public void onFailure(HttpException error, String msg) {
				System.out.println("更新token失败");
				
			}
		});
	}
	
	/**
	 * These request codes match the screens opened after a successful login, so returning from any
	 * of them closes the login page too.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		//从登陆后打开的页面返回时关闭登陆页
		if(requestCode==111||requestCode==222||requestCode==333||requestCode==444||requestCode==555||requestCode==666){
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Asks the server for the user's pets and stores whether the list is empty as "isHavePets". A
	 * non-zero status or a failed request leaves the earlier stored value unchanged.
	 */
	public void getPetsnumber(int userId){
		HttpUtils http=new HttpUtils();
		RequestParams params=new RequestParams();
		params.addQueryStringParameter("userId", userId+"");
		http.send(HttpRequest.HttpMethod.GET, ContextUrl.Urltotal+contextUrl.loginUserGetPersonPetLogTable, params, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				System.out.println(responseInfo.result);
				PetsBean	petsBean=JSON.parseObject(responseInfo.result, PetsBean.class);
				if(petsBean.getStatus()==0){
					if(petsBean.getData().size()==0){
						SharedPreUtil.putBoolean(getApplicationContext(), "isHavePets", false);//用户还没宠物
					}else{
						SharedPreUtil.putBoolean(getApplicationContext(), "isHavePets", true);
					}
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				
			}
		});
	}
	
	/**
	 * Records the back event and closes the screen.
	 */
	class BackOnClickListener implements View.OnClickListener{
		
		@Override
		public void onClick(View v) {
			m.put("params", "configerPage_login_selectBack");
			onEventUmeng(LoginActivity.this, "configerPage_login_selectBack", m,1);
			m.clear();
			finish();
		}
		
	}
	
	class ForgetOnClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			m.put("params", "设置_登陆_选择忘记密码");
			onEventUmeng(LoginActivity.this, "configerPage_login_selectForgetPwd\t", m,1);
			m.clear();
			AppStackUtil.getInstance().addActivity(LoginActivity.this);
			startActivity(new Intent(LoginActivity.this,ForgetActivity.class));
		}
		
	}
	
	class LoginOnClickListener implements View.OnClickListener{
		
		@Override
		public void onClick(View v) {
			m.put("params", "设置_登陆_选择登陆");
			onEventUmeng(LoginActivity.this, "configerPage_login_selectLogin\t", m,1);
			m.clear();
			
			// Ignores taps within 3 seconds of the last accepted one. For example, with a tap
			// accepted at 10,000 ms, a tap at 12,500 ms is dropped and one at 13,001 ms starts a
			// new login.
			if(System.currentTimeMillis()-lastClick>3000){//距上次点击超过3秒才重新登陆
				lastClick=System.currentTimeMillis();//记录点击时间
				login();
				// Runs right after login() returns; the request itself may still be in flight.
				hide(LoginActivity.this);
			}
		}

		
	}
	
	/**
	 * If the user registers, the broadcast handled by mReceiver closes this page.
	 */
	class RegistOnClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			m.put("params", "设置_登陆_选择注册");
			onEventUmeng(LoginActivity.this, "configerPage_login_selectRegister\t", m,1);
			m.clear();
			AppStackUtil.getInstance().addActivity(LoginActivity.this);
			startActivity(new Intent(LoginActivity.this,RegistActivity.class));
		}
		
	}
	
	
}
