/*
 * Shows and sends text messages in one EMConversation with a single peer. onCreate resolves the
 * peer name, loads the conversation and binds MessageAdapter, which reads the conversation
 * directly, so refresh only needs to re-notify and scroll. Two receivers are registered in
 * onCreate and unregistered in onDestroy. The new-message receiver consumes messages from this
 * peer and refreshes the list, and the quit broadcast closes the page.
 */
package cn.evtevex.client.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.evtevex.client.R;
import cn.evtevex.client.application.MyConstant;
import cn.evtevex.client.utils.FunUtils;
import cn.evtevex.client.utils.SharedPreUtil;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

/**
 * 与医生的聊天页面
 */
public class ChatActivity extends BaseActivity {
	private ListView chatlistview;
	private EditText edit_input;
	private Button send;
	private String toChatUsername;
	private EMConversation conversation;
	private MessageAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.chat_activity);

		// 聊天对象: 医生的环信用户名
		toChatUsername = getIntent().getStringExtra("toChatUsername");
		// The peer is looked up in order: the "toChatUsername" extra, then the "easemobname"
		// extra, then the stored preference with "" as fallback. toChatUsername is therefore never
		// null afterwards, which msgReceiver relies on when it calls equals.
		if (toChatUsername == null) {
			toChatUsername = getIntent().getStringExtra("easemobname");
		}
		if (toChatUsername == null) {
			toChatUsername = SharedPreUtil.getString(getApplicationContext(), "toChatUsername", "");
		}

		TextView tv_title = (TextView) findViewById(R.id.tv_public_title);
		tv_title.setText("在线问诊");
		ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
		iv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		chatlistview = (ListView) findViewById(R.id.chatlistview);
		edit_input = (EditText) findViewById(R.id.edit_input);
		send = (Button) findViewById(R.id.send);

		// The conversation must exist before the adapter is created, because getCount and getView
		// read it on every layout pass.
		conversation = EMChatManager.getInstance().getConversation(toChatUsername);
		conversation.markAllMessagesAsRead();
		adapter = new MessageAdapter();
		chatlistview.setAdapter(adapter);
		// Selects index count - 1 so the newest message is in view.
		chatlistview.setSelection(adapter.getCount() - 1);

		send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String content = FunUtils.isBlankOrNullTo(edit_input.getText(), "");
				if (!content.equals("")) {
					sendText(content);
				}
			}
		});

		// 收到新消息(优先于AppInfo的接收者), 医生结束问诊
		IntentFilter filter = new IntentFilter(EMChatManager.getInstance().getNewMessageBroadcastAction());
		// Priority 5 makes this receiver run ahead of lower-priority receivers of the ordered
		// broadcast, which is what lets abortBroadcast below keep the message from them.
		filter.setPriority(5);
		registerReceiver(msgReceiver, filter);
		registerReceiver(quitReceiver, new IntentFilter(MyConstant.BROADCAST_QUIT));
	}

	private void sendText(String content) {
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
		message.addBody(new TextMessageBody(content));
		message.setReceipt(toChatUsername);
		// The message is added to the conversation before sending so it shows at once; the send
		// callbacks are empty, so the list is not updated on success or error.
		conversation.addMessage(message);
		EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
			@Override
			public void onSuccess() {
			}

			@Override
			public void onError(int code, String message) {
			}

			@Override
			public void onProgress(int progress, String status) {
			}
		});
		edit_input.setText("");
		refresh();
	}

	private void refresh() {
		adapter.notifyDataSetChanged();
		chatlistview.setSelection(adapter.getCount() - 1);
	}

	private BroadcastReceiver msgReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// 别人的消息交给AppInfo处理
			if (!toChatUsername.equals(intent.getStringExtra("from"))) {
				return;
			}
			// Only messages from the current peer are aborted and marked read; all others pass on
			// unchanged.
			abortBroadcast();
			conversation.markAllMessagesAsRead();
			refresh();
		}
	};

	private BroadcastReceiver quitReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			finish();
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(msgReceiver);
		unregisterReceiver(quitReceiver);
	}

	/**
	 * Uses two view types keyed on direction: 0 for received and 1 for sent. A recycled
	 * convertView therefore always has the layout matching its type, and getView inflates only
	 * when none is supplied.
	 */
	class MessageAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return conversation.getMsgCount();
		}

		@Override
		public Object getItem(int position) {
			return conversation.getAllMessages().get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getViewTypeCount() {
			return 2;
		}

		@Override
		public int getItemViewType(int position) {
			return conversation.getAllMessages().get(position).direct == EMMessage.Direct.RECEIVE ? 0 : 1;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			EMMessage message = conversation.getAllMessages().get(position);
			if (convertView == null) {
				convertView = View.inflate(getApplicationContext(),
						getItemViewType(position) == 0 ? R.layout.row_received_message : R.layout.row_sent_message, null);
			}
			((TextView) convertView.findViewById(R.id.timestamp)).setText(FunUtils.getStandardTimedata(message.getMsgTime()));
			((TextView) convertView.findViewById(R.id.tv_chatcontent)).setText(message.getBody() instanceof TextMessageBody
					? ((TextMessageBody) message.getBody()).getMessage() : "");
			return convertView;
		}
	}
}
