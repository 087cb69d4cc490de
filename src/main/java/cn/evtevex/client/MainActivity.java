/*
 * Shows the app's main screen as a sliding-menu activity and starts its background services when
 * it is created. onCreate builds the left menu and content fragments, restores the saved Easemob
 * user name and logs in when there is one, registers XG push, initialises Baidu maps and registers
 * a receiver for Easemob command messages. It then fetches the pet breed list once and requests a
 * single Baidu location fix. The location callback saves the coordinates and matches the city
 * against the server's city list. Most results reach other screens through SharedPreUtil keys and
 * broadcasts rather than return values.
 */
package cn.evtevex.client;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import cn.evtevex.client.activity.ChatActivity;
import cn.evtevex.client.application.AppInfo;
import cn.evtevex.client.application.ContextUrl;
import cn.evtevex.client.application.MyConstant;
import cn.evtevex.client.bean.Breedbean;
import cn.evtevex.client.bean.CitysBean;
import cn.evtevex.client.fragment.ContentFragment;
import cn.evtevex.client.fragment.LeftFragment;
import cn.evtevex.client.utils.AppStackUtil;
import cn.evtevex.client.utils.FunUtils;
import cn.evtevex.client.utils.NetStatusUtil;
import cn.evtevex.client.utils.SharedPreUtil;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.baidu.mapapi.SDKInitializer;
import com.easemob.EMCallBack;
import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.entity.StringEntity;

/**
 * Must be the activity that owns the fragments and the command receiver, because onDestroy
 * unregisters the receiver that initCMD registered in onCreate.
 */
public class MainActivity extends SlidingFragmentActivity {
	private static final String TAG_CONTENT_FRAGMENT = "tag_content_fragment";
	private static final String TAG_LEFT_FRAGMENT = "tag_left_fragment";
	private SlidingMenu mSlidingMenu;
	private FragmentManager mFragmentManager;
	private FragmentTransaction mFragmentTransaction;
	/**
	 * Static, so every class can read it. It is loaded from the "EasemobName" preference in both
	 * init and onCreate.
	 */
	public static String userName;
	public String password = "evtevex";
	/**
	 * Holds the time of the first back press in milliseconds; 0 means no first press is pending.
	 */
	private long firstback = 0l;
	public LocationClient mLocationClient = null;// 声明LocationClient类
	public BDLocationListener myListener = new MyLocationListener();// 声明定位回调监听器
	/**
	 * Filled by getaddress with every city name the server returns; entries are appended on each
	 * successful call.
	 */
	private List<String> clist = new ArrayList<String>();//城市列表
	private ContextUrl con = new ContextUrl();
	/**
	 * Keeps the latest doctor-accept dialog so that an incoming "inquiry" command can dismiss it
	 * before showing its own dialog.
	 */
	private AlertDialog doctorDialog;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 不显示title
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		// 左划界面
		setBehindContentView(R.layout.left);
		mSlidingMenu = getSlidingMenu();
		// 设置左侧滑动菜单
		mSlidingMenu.setMode(SlidingMenu.LEFT);
		// 设置slding menu的手势模式
		// TOUCHMODE_MARGIN 边缘模式，在content页面中，如果想打开slding menu，需要在屏幕边缘滑动才可以打开sliding
		// menu
		mSlidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
		// 设置菜单打开后主界面剩余的宽度
		mSlidingMenu.setBehindOffset(100);
		// init registers the fragments under the tags that getLeftFragment and getContentFragment
		// look up, and onResume depends on that lookup.
		init();
		// 初始化环信
		EMChat.getInstance().init(getApplicationContext());
		// 初始化用户名
		userName = SharedPreUtil.getString(getApplicationContext(),
				"EasemobName", "");

		// An empty saved name means no Easemob account is stored yet, so the login is skipped.
		if (!"".equals(userName)) {
			// 用户名不为空时登陆环信
			loginhx();
		}

		// 开启信鸽推送日志
		XGPushConfig.enableDebug(this, true);
		// 注册信鸽推送
		XGPushManager.registerPush(getApplicationContext());
		SDKInitializer.initialize(getApplicationContext()); // 初始化百度地图

		// 将activity添加进堆栈
		AppStackUtil.getInstance().addActivity(this);
		EMChatManager.getInstance().getChatOptions()
				.setShowNotificationInBackgroud(true);
		EMChat.getInstance().setAppInited();
		// 添加环信命令监听: 等候室和聊天页在前台时也要收到医生的命令
		initCMD();
		// 判断网络状态
		if (!NetStatusUtil.isNetValid(this)) {
			Toast.makeText(getApplicationContext(), "网络不给力，请检查网络设置！",
					Toast.LENGTH_LONG).show();
		}

		// 获取宠物品种数据
		initglobledata();
		/**
		 * ************************************以下是地址信息
		 * */
		// 声明LocationClient类
		mLocationClient = new LocationClient(getApplicationContext());

		// 注册监听函数
		mLocationClient.registerLocationListener(myListener);

		// The options are applied before start. A scan span of 0 asks for one fix only, and
		// MyLocationListener also stops the client on its first callback.
		initLocation();
		mLocationClient.start();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * 数据初始化
	 */
	private void init() {
		mFragmentManager = getSupportFragmentManager();
		mFragmentTransaction = mFragmentManager.beginTransaction();
		mFragmentTransaction.replace(R.id.fl_left, new LeftFragment(),
				TAG_LEFT_FRAGMENT);
		mFragmentTransaction.replace(R.id.fl_content, new ContentFragment(),
				TAG_CONTENT_FRAGMENT);
		// Both fragments are replaced in one transaction, so the menu and the content appear
		// together.
		mFragmentTransaction.commit();

		userName = SharedPreUtil.getString(getApplicationContext(),
				"EasemobName", "");

	}

	@Override
	protected void onResume() {
		// Refreshes the left menu's login display every time the activity comes back to the
		// foreground.
		getLeftFragment().showLogin();
		super.onResume();
	}

	/**
	 * 界面刷新
	 * */
	public void refresh() {
		LeftFragment leftFragment = getLeftFragment();
		// Asks the left fragment's view to redraw; this works from any thread because
		// postInvalidate is used.
		leftFragment.getView().postInvalidate();
		leftFragment.getView().refreshDrawableState();
	}

	/**
	 * 获取LeftFragment,因为私有成员变量,只能通过Tag来得到该对象
	 * 
	 * @return LeftFragment
	 */
	public LeftFragment getLeftFragment() {
		return (LeftFragment) mFragmentManager
				.findFragmentByTag(TAG_LEFT_FRAGMENT);

	}

	/***
	 * 获取ContentFragment
	 * 
	 * @return
	 */
	public ContentFragment getContentFragment() {
		return (ContentFragment) mFragmentManager
				.findFragmentByTag(TAG_CONTENT_FRAGMENT);
	}

	/**
	 * 双击监听退出
	 */
	public void onBackPressed() {
		// Example: a press at time T stores T and shows the toast. A second press before T+2000 ms
		// closes the activity. A second press at T+2500 only resets firstback to 0 without a
		// toast, so the next press starts the cycle again.
		if (firstback == 0l) {
			firstback = System.currentTimeMillis();
			Toast.makeText(getApplicationContext(), "再按一次,退出",
					Toast.LENGTH_SHORT).show();
		} else {
			if ((System.currentTimeMillis() - firstback) < 2000)
				super.onBackPressed();
			else
				firstback = 0l;
		}
	};

	/**
	 * 登陆环信
	 */
	public void loginhx() {
		// Logs in with the shared password field. On success, conversations are loaded and AppInfo
		// is marked logged in and registered on the UI thread. On error the message is only
		// printed, and AppInfo.isEasemobLogin is not changed.
		if (!FunUtils.isBlankOrNull(userName)) {// 判断用户名是否为空
			// 登陆环信
			EMChatManager.getInstance().login(userName, password,
					new EMCallBack() {
						@Override
						public void onSuccess() {
							runOnUiThread(new Runnable() {
								public void run() {
									// 从数据库中获取所有会话
									EMChatManager.getInstance()
											.loadAllConversations();
									// 标记环信已登陆
									AppInfo.isEasemobLogin = true;
									AppInfo.regist();
								}
							});
						}

						@Override
						public void onProgress(int progress, String status) {
						}

						@Override
						public void onError(int code, String message) {
							System.out.println(message);
						}
					});
		}

	}

	/**
	 * 从服务器获取宠物的品种 联网成功后将其放入到sharedpreference中
	 */
	public void initglobledata() {
		// The "isHavePetsPinzhong" flag makes this a one-time download. Once it is set, later
		// launches read breeds from preferences and send no request.
		if (!SharedPreUtil.getBoolean(getApplicationContext(),
				"isHavePetsPinzhong", false)) {

			String url = ContextUrl.Urltotal + con.huoquchongwuleibieliebiao;

			HttpUtils http = new HttpUtils();
			http.send(HttpRequest.HttpMethod.GET, url,
					new RequestCallBack<String>() {
						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							final Breedbean bb = JSON.parseObject(
									responseInfo.result, Breedbean.class);
							// Only status 0 is stored. The writes run on a separate thread, away
							// from the callback that delivered the response.
							if (bb.getStatus() == 0) {
								new Thread() {
									public void run() {
										for (int i = 0; i < bb.getData().size(); i++) {
											// Each breed is saved with its id as a string key and
											// its name as the value; for example id 5 with name
											// "X" becomes key "5" → "X".
											SharedPreUtil
													.putString(
															getApplicationContext(),
															bb.getData().get(i)
																	.getId()
																	+ "",
															bb.getData().get(i)
																	.getName());
											// The flag is set inside the loop, so an empty data
											// list leaves it false and the download is repeated on
											// the next launch.
											SharedPreUtil.putBoolean(
													getApplicationContext(),
													"isHavePetsPinzhong", true);
										}
									};
								}.start();

							}

						}

						@Override
						public void onFailure(HttpException error, String msg) {

						}
					});
		}

	}

	/**
	 * 信鸽注册
	 */
	public void initXG() {
		Context context = getApplicationContext();
		// Registers with a callback whose handlers are empty. getToken's result is not kept here.
		XGPushManager.registerPush(context, new XGIOperateCallback() {

			@Override
			public void onSuccess(Object data, int flag) {

			}

			@Override
			public void onFail(Object data, int errCode, String msg) {

			}
		});
		// 获取token
		XGPushConfig.getToken(getApplicationContext());
	}

	@Override
	protected void onDestroy() {
		// Undoes the listener and receiver registrations made in onCreate and initCMD.
		mLocationClient.unRegisterLocationListener(myListener); // 注销掉监听
		unregisterReceiver(cmdMessageReceiver);

		super.onDestroy();
	}

	/**
	 * 定位SDK监听函数
	 */
	class MyLocationListener implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			String city = location.getCity();
			// Stops the client once the first result arrives, so only one fix is saved.
			mLocationClient.stop();
			startlocation(location);
			// 联网验证city
			getaddress(city);

		}
	}

	/**
	 * 初始化定位
	 * */
	private void initLocation() {
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationMode.Hight_Accuracy);// 可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
		option.setCoorType("bd09ll");// 可选，默认gcj02，设置返回的定位结果坐标系
		int span = 0;
		option.setScanSpan(span);// 可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
		option.setIsNeedAddress(true);// 可选，设置是否需要地址信息，默认不需要
		option.setOpenGps(true);// 可选，默认false,设置是否使用gps
		option.setIsNeedLocationDescribe(true);// 可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe
												// 里得到，结果类似于“在北京天安门附近”
		option.setIsNeedLocationPoiList(false);// 可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
		option.setIgnoreKillProcess(true);// 可选，默认true，定位SDK内部是一个servic，并放到了独立进程，设置是否在stop的时候杀死这个进程，默认杀死
		option.SetIgnoreCacheException(true);// 可选，默认false，设置是否收集CRASH信息，默认不收集
		option.setEnableSimulateGps(false);// 可选，默认false，设置是否需要过滤gps仿真结果，默认需要
		mLocationClient.setLocOption(option);
	}

	/**
	 * 保存定位结果
	 * 
	 * */
	private void startlocation(BDLocation location) {
		String cityname = location.getCity();
		SharedPreUtil.putString(getApplicationContext(), "CITYNAME", cityname);
		// Coordinates are narrowed to float and keep about seven significant digits; for example
		// 116.404269 is stored as about 116.40427.
		float longitude = (float) location.getLongitude();
		System.out.println("longitude" + longitude);
		SharedPreUtil.putFloat(getApplicationContext(), "LONGITUDE", longitude);
		float latitude = (float) location.getLatitude();
		System.out.println("latitude" + latitude);
		SharedPreUtil.putFloat(getApplicationContext(), "LATITUDE", latitude);
	}

	/**
	 * 连接服务器
	 * 
	 * */
	public void getaddress(final String city) {

		String url = ContextUrl.Urltotal + con.getcitylist;
		HttpUtils http = new HttpUtils();
		RequestParams params = new RequestParams("UTF-8");
		params.addHeader("Content-Type", "application/json");
		Map<String, Object> map = new HashMap<String, Object>();
		try {
			// The request body is an empty JSON object "{}" sent with a JSON content type.
			params.setBodyEntity(new StringEntity(JSON.toJSONString(map),
					"utf-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		http.send(HttpRequest.HttpMethod.POST, url, params,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						CitysBean cb = JSON.parseObject(responseInfo.result,
								CitysBean.class);
						// 判断是否返回的有信息
						if (cb.getStatus() == 0 && cb.getData().size() != 0) {
							// 遍历判断地址
							for (int m = 0; m < cb.getData().size(); m++) {

								// Every entry whose name equals the located city writes "cityid",
								// so if a name appears twice the later id wins. All names are
								// appended to clist whether or not they match.
								if (city != null
										&& city.equals(cb.getData().get(m)
												.getCityName())) {
									int id = cb.getData().get(m).getId();
									upCityData(id);
								}
								clist.add(cb.getData().get(m).getCityName());
							}

						}

					}

					@Override
					public void onFailure(HttpException error, String msg) {

					}
				});

	}

	/**
	 * 保存城市id
	 * 
	 * @param id
	 */
	public void upCityData(int id) {
		// Stores the matched city's server id under the "cityid" preference key.
		SharedPreUtil.putInt(getApplicationContext(), "cityid", id);

	}

	/**
	 * 环信命令回调接口
	 * */
	private BroadcastReceiver cmdMessageReceiver = new BroadcastReceiver() {
		/**
		 * 收到环信命令消息时调用
		 */
		@Override
		public void onReceive(final Context context, final Intent intent) {
			// The action is tested against "inquiry", then "doctor", then "DOCTORSTOPCHAT".
			// contains is case-sensitive, so "DOCTORSTOPCHAT" does not enter the "doctor" branch.
			String msgId = intent.getStringExtra("msgid");
			EMMessage message = intent.getParcelableExtra("message");
			CmdMessageBody cmdMsgBody = (CmdMessageBody) message.getBody();
			String aciton = cmdMsgBody.action;
			final String toChatUsername = message.getFrom();

			if (aciton.contains("inquiry")) {
				// substring(7) drops the seven characters of "inquiry" when the action begins with
				// it; for example "inquiry12" gives "12".
				String orid = aciton.substring(7);
				// Resets the shared chat state: pagerCount goes back to 1, the doctor id is
				// cleared and the countdown time is set to 0.
				SharedPreUtil.putInt(getApplicationContext(), "pagerCount", 1);
				SharedPreUtil.putString(getApplicationContext(),
						"chat_to_doctorid", "");
				SharedPreUtil.putLong(getApplicationContext(), "countTime", 0l);
				ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
				List<RunningAppProcessInfo> infos = am
						.getRunningAppProcesses();
				// Searches the running processes for this package to learn whether the app is
				// currently on screen.
				for (RunningAppProcessInfo info : infos) {
					if (info.processName.equals("cn.evtevex.client")) {
						System.out
								.println("info.processName.equals(cn.evtevex.client");
						// When the app is in the background, the two broadcasts are sent at once.
						// When it is foreground or visible, a dialog asks first, and its confirm
						// button sends the same two broadcasts.
						if (info.importance != RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
						info.importance != RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
							System.out.println("第一个页面");
							Intent send = new Intent();
							send.setAction(MyConstant.BROADCAST_SERVICE);
							sendBroadcast(send);

							Intent jshecha = new Intent(
									MyConstant.BROADCAST_JUDGE);
							sendBroadcast(jshecha);

						} else {
							AlertDialog.Builder builder = new AlertDialog.Builder(
									getApplicationContext());
							if (doctorDialog != null) {
								doctorDialog.dismiss();
							}
							builder.setTitle("宠知道");
							builder.setMessage("收到医生诊断书,是否查看");
							builder.setPositiveButton("确认",
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											Intent send = new Intent();
											send.setAction(MyConstant.BROADCAST_SERVICE);
											sendBroadcast(send);

											Intent jshecha = new Intent(
													MyConstant.BROADCAST_JUDGE);
											sendBroadcast(jshecha);

										}

									});
							builder.setNegativeButton("取消", null);
							AlertDialog dialog = builder.create();
							// The dialog is built on the application context rather than an
							// activity, so it is given the system alert window type in order to be
							// shown.
							dialog.getWindow().setType(
									WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
							dialog.show();
						}
					}
				}

			} else if (aciton.contains("doctor")) {
				// 获取到了医生消息

				final String doctor_id = aciton.substring(6);
				// substring(6) strips "doctor"; for example "doctor42" stores 42. A suffix that is
				// not a number makes parseInt throw NumberFormatException before any later
				// preference is written.
				SharedPreUtil.putInt(getApplicationContext(), "DOCTOT_ID",
						Integer.parseInt(doctor_id));
				SharedPreUtil.putInt(getApplicationContext(), "pagerCount", 3);
				Toast.makeText(getApplicationContext(), "问诊开始", Toast.LENGTH_SHORT)
						.show();
				// 保存医生id
				SharedPreUtil.putString(getApplicationContext(),
						"chat_to_doctorid", doctor_id);
				// 设置入口
				SharedPreUtil.putBoolean(getApplicationContext(), "isWaiting",
						false);
				SharedPreUtil.putString(getApplicationContext(),
						"toChatUsername", toChatUsername);

				ActivityManager dqactivity = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
				// This dialog is stored in doctorDialog so that a later "inquiry" command can
				// dismiss it.
				AlertDialog.Builder builder = new AlertDialog.Builder(
						getApplicationContext());
				builder.setTitle("宠知道");
				builder.setMessage("收到医生接诊信息,是否查看");
				builder.setPositiveButton("确认",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// The waiting broadcast is sent only when the "wai" flag is absent
								// or false. ChatActivity is then opened for the sender.
								if (!SharedPreUtil.getBoolean(
										getApplicationContext(), "wai", false)) {
									Intent waiting = new Intent(
											MyConstant.BROADCAST_waiting);
									sendBroadcast(waiting);
								}

								Intent to = new Intent(
										getApplicationContext(),
										ChatActivity.class);
								to.putExtra("toChatUsername", toChatUsername);
								startActivity(to);

							}

						});
				builder.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {

							}

						});
				doctorDialog = builder.create();
				doctorDialog.getWindow().setType(
						WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
				doctorDialog.show();
			} else if (aciton.contains("DOCTORSTOPCHAT")) {
				// Tells listening screens to leave the chat and sets pagerCount back to 1.
				Intent remove = new Intent(MyConstant.BROADCAST_QUIT);
				sendBroadcast(remove);
				SharedPreUtil.putInt(getApplicationContext(), "pagerCount", 1);

			}

		}
	};

	/**
	 * 环信命令监听
	 * */
	public void initCMD() {

		// Listens for the action that EMChatManager uses for command messages, so they are handled
		// while this activity is alive.
		IntentFilter cmdIntentFilter = new IntentFilter(EMChatManager
				.getInstance().getCmdMessageBroadcastAction());
		registerReceiver(cmdMessageReceiver, cmdIntentFilter);
	}

}
