/*
 * Records the application context, a main-thread Handler, the main thread and its id, and the
 * saved login flag when the process starts, keeping these and other shared values in static fields
 * for the rest of the app. regist, initreceverNewMessage and initCMD set up the chat SDK: they
 * start the helper and register receivers for new, acknowledged and command messages. The command
 * receiver drives consultation state by writing the page count, doctor id, waiting flag and chat
 * partner to shared preferences. The message receiver records the sender and shows a Toast unless
 * the chat screen is on top.
 */
package cn.evtevex.client.application;

import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.widget.Toast;

import cn.evtevex.client.MainActivity;
import cn.evtevex.client.activity.ChatActivity;
import cn.evtevex.client.bean.HospitalDescBean;
import cn.evtevex.client.bean.Illness;
import cn.evtevex.client.bean.LoginBean;
import cn.evtevex.client.huanxin.DemoHXSDKHelper;
import cn.evtevex.client.utils.CommonUtil;
import cn.evtevex.client.utils.SharedPreUtil;

import com.easemob.EMConnectionListener;
import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.util.NetUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AppInfo extends Application {

	public static List<HospitalDescBean.datas.iconLists> list = new ArrayList<HospitalDescBean.datas.iconLists>();
	public static boolean isLogin;
	public static boolean isEasemobLogin;
	public static AppInfo appContext;
	public static String HOSPITAL_INFO = "hospital_info"; // 医院信息
	private static Handler handler;
	public static String EasemobName;
	public static List<Illness.datas> jibingku = new ArrayList<Illness.datas>();
	public static int count = 1;
	public static String docname;
	public static LoginBean.datas user;
	@Override
	public void onCreate() {
		super.onCreate();
		// Both handlers are created in onCreate, which runs on the main thread, so they post to
		// the main looper; getMainHandler returns null until this runs.
		handler = new Handler();
		context = this;
		mainHandler = new Handler();
		// myTid gives the id of the calling thread, which here is the main thread; getMainThreadId
		// returns this value.
		mainThreadId = android.os.Process.myTid();
		mainThread = Thread.currentThread();
		appContext = this;
		// Reads the persisted login flag, so isLogin survives restarts; it defaults to false when
		// it was never saved.
		isLogin = SharedPreUtil.getBoolean(appContext, "isLogin", false);
		int pid = android.os.Process.myPid();
		String processAppName = getAppName(pid);
		// getAppName returns null when no running process matches, and a null name passes this
		// check; the comparison ignores case.
		if (processAppName != null
				&& !processAppName.equalsIgnoreCase("cn.evtevex.client")) {

			return;
		}
		
	}

	/**
	 * Uses the context saved in onCreate, so it must be called after onCreate; it does nothing
	 * while isEasemobLogin is false.
	 */
	public static void regist() {
		if (isEasemobLogin) {
			hxSDKHelper.onInit(context);
		}

	}

	/**
	 * Scans the running processes for the one whose pid matches and returns its process name, or
	 * null when none matches.
	 */
	private String getAppName(int pID) {
		String processName = null;
		ActivityManager am = (ActivityManager) this
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
		Iterator<ActivityManager.RunningAppProcessInfo> iterator = processes.iterator();
		PackageManager pm = this.getPackageManager();
		while (iterator.hasNext()) {
			ActivityManager.RunningAppProcessInfo info = iterator.next();
			try {
				if (info.pid == pID) {
					// The label is not kept; the lookup throws when the process name has no
					// application info, and the empty catch then skips that entry and keeps
					// scanning.
					pm.getApplicationLabel(pm
							.getApplicationInfo(info.processName,
									PackageManager.GET_META_DATA));
					processName = info.processName;
					return processName;
				}
			} catch (Exception e) {
			}
		}
		return processName;
	}

	public void initreceverNewMessage() {
		NewMessageBroadcastReceiver msgReceiver = new NewMessageBroadcastReceiver();
		// 注册接收消息广播
		IntentFilter intentFilter = new IntentFilter(EMChatManager.getInstance()
				.getNewMessageBroadcastAction());
		// Priority 3 together with abortBroadcast in the receiver means that lower-priority
		// receivers never get an ordered new-message broadcast.
		intentFilter.setPriority(3);
		registerReceiver(msgReceiver, intentFilter);
		// Requires read acknowledgements, which the ack receiver registered below then records.
		EMChatManager.getInstance().getChatOptions()
				.setRequireAck(true);
		IntentFilter ackMessageIntentFilter = new IntentFilter(EMChatManager
				.getInstance().getAckMessageBroadcastAction());
		ackMessageIntentFilter.setPriority(3);
		BroadcastReceiver ackMessageReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				abortBroadcast();
				String msgid = intent.getStringExtra("msgid");
				String from = intent.getStringExtra("from");
				EMConversation conversation = EMChatManager.getInstance()
						.getConversation(from);
				if (conversation != null) {
					// 把message设为已读
					EMMessage msg = conversation.getMessage(msgid);
					if (msg != null) {
						// Only the message object is flagged; a missing conversation or message is
						// ignored.
						msg.isAcked = true;
					}
				}
			}
		};
		registerReceiver(ackMessageReceiver, ackMessageIntentFilter);
	}

	public void initCMD() {
		IntentFilter cmdIntentFilter = new IntentFilter(EMChatManager
				.getInstance().getCmdMessageBroadcastAction());
		registerReceiver(cmdMessageReceiver, cmdIntentFilter);
	}

	private class MyConnectionListener implements EMConnectionListener {

		@Override
		public void onDisconnected(final int error) {
			// The Toasts are posted through runOnUIThread rather than shown on the callback's own
			// thread.
			CommonUtil.runOnUIThread(new Runnable() {
				@Override
				public void run() {
					// -1023: 帐号已被移除
					if (error == -1023) {
						System.out.println("显示帐号已经被移除");
						Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT).show();
					// -1014: 帐号在其他设备登录
					} else if (error == -1014) {
						System.out.println("显示帐号在其他设备登陆");
						// 检测到同一个帐号在别的设备上登录了
						Toast.makeText(getApplicationContext(), "你的账号在其他设备上登录了",
								Toast.LENGTH_SHORT).show();

					} else {
						System.out.println("其他异常");
					}
					// This second Toast follows every disconnect, whatever the error code: a
					// server message when a network is present, otherwise a network-unavailable
					// message.
					if (NetUtils.hasNetwork(getApplicationContext())) {
						Toast.makeText(getApplicationContext(), "服务器出异常了",
								Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(getApplicationContext(),
								"当前网络不可用，请检查网络设置", Toast.LENGTH_SHORT).show();
					}
				}
			});
		}

		@Override
		public void onConnected() {

		}
	}

	private class NewMessageBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			abortBroadcast();
			System.out.println("application收到消息");
			// 消息id
			String msgId = intent.getStringExtra("msgid");
			// 发消息的人的username(userid)
			String username = intent.getStringExtra("from");
			// docname keeps the sender id even for group chats, because username becomes the group
			// id only afterwards; docname is then saved as toChatUsername.
			docname = username;
			// 收到这个广播的时候，message已经在db和内存里了，可以通过id获取mesage对象
			EMMessage message = EMChatManager.getInstance().getMessage(msgId);
			EMConversation conversation = EMChatManager.getInstance()
					.getConversation(username);
			// 如果是群聊消息，获取到group id
			if (message.getChatType() == EMMessage.ChatType.GroupChat) {
				username = message.getTo();
			}
			conversation.addMessage(message);

			System.out.println("收到消息了!!!!!!!!!!!!!!!!!!!!!!!!!!!");
			// 判断前台页面是否是聊天的那个Activity

			ActivityManager dqactivity = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

			// Only the top task is requested; an empty list gives a null component, which counts
			// as the chat screen not being shown.
			List<ActivityManager.RunningTaskInfo> list = dqactivity.getRunningTasks(1);// 前台的任务

			ComponentName cn = list.isEmpty() ? null : list.get(0).topActivity;
			SharedPreUtil.putString(getApplicationContext(), "toChatUsername",
					docname);
			// The Toast appears unless ChatActivity is on top; for a group chat it names the group
			// id.
			if (cn == null || !ChatActivity.class.getName().equals(cn.getClassName())) {
				System.out.println("tanchuang");
				Toast.makeText(getApplicationContext(), username + "falaixinxile",
						Toast.LENGTH_LONG).show();
			}
		}
	}

	// CMD消息广播
	private BroadcastReceiver cmdMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String cmdMsgId = intent.getStringExtra("msgid");
			EMMessage message = intent.getParcelableExtra("message");
			// 获取消息body
			CmdMessageBody cmdMsgBody = (CmdMessageBody) message.getBody();
			String aciton = cmdMsgBody.action;// 获取自定义action
			String toChatUsername = message.getFrom();
			System.out.println(aciton);
			// 'inquiry' is tested first, so an action that contains both words takes the
			// end-of-consultation branch.
			if (aciton.contains("inquiry")) {

				// Skips the seven characters of 'inquiry', so for the action 'inquiry42' the id is
				// '42'.
				String inquiry_id = aciton.substring(7);
				System.out.println(inquiry_id);

				// pagerCount 1 with an empty doctor id and countTime 0 marks the consultation as
				// ended; the start branch sets pagerCount 3.
				SharedPreUtil.putInt(getApplicationContext(), "pagerCount", 1);
				Toast.makeText(getApplicationContext(), "本次问诊已结束", Toast.LENGTH_SHORT).show();
				SharedPreUtil.putString(getApplicationContext(),
						"chat_to_doctorid", "");
				System.out.println("本次问诊已结束");
				SharedPreUtil.putLong(getApplicationContext(), "countTime", 0);
			} else if (aciton.contains("doctor")) {

				// Skips the six characters of 'doctor', so 'doctor17' gives '17', which is saved
				// as chat_to_doctorid.
				String doctor_id = aciton.substring(6);
				System.out.println(doctor_id);

				System.out.println("shoudaokaishiCMD");
				SharedPreUtil.putInt(getApplicationContext(), "pagerCount", 3);
				Toast.makeText(getApplicationContext(), "问诊开始", Toast.LENGTH_SHORT).show();
				SharedPreUtil.putString(getApplicationContext(),
						"chat_to_doctorid", doctor_id);
				System.out.println("问诊开始");
				// Starting a consultation clears the waiting flag and stores the command's sender
				// as the chat partner.
				SharedPreUtil.putBoolean(getApplicationContext(), "isWaiting",
						false);
				SharedPreUtil.putString(getApplicationContext(),
						"toChatUsername", toChatUsername);

			}
		}
	};

	/**
	 * Created when the class loads, before onCreate, so regist can use it as soon as context is
	 * set.
	 */
	public static DemoHXSDKHelper hxSDKHelper = new DemoHXSDKHelper();

	private static Context context;



	private static int mainThreadId;

	private static Handler mainHandler;

	private static Thread mainThread;
	
	/**
	 * The codes are distinct and spaced by ten, so one result handler can tell the take, select,
	 * crop and choose results apart.
	 */
	public final static int TAKE_A_PICTURE = 10;
	public final static int SELECT_A_PICTURE = 20;
	public final static int SET_PICTURE = 30;
	public final static int SET_ALBUM_PICTURE_KITKAT = 40;
	public final static int SELECET_A_PICTURE_AFTER_KIKAT = 50;
	public final static int CROP_BIG_PICTURE = 60;
	public final static int CROP_SMALL_PICTURE = 70;
	public final static int CHOOSE_SMALL_PICTURE = 80;
	public final static int CHOOSE_BIG_PICTURE = 90;
	public static long counttime = 0;
	public static MainActivity mainActivity;
	public final static String LEFT_TOGGLE = "left_toggle";
	
	public static Handler getMainHandler() {
		return mainHandler;
	}

	public static Context getContext() {
		return context;
	}

	public static int getMainThreadId() {
		return mainThreadId;
	}

	public static Thread getMainThread() {
		return mainThread;
	}

}
