// Stand-in for the Easemob chat SDK's EMChatManager (a chat and sign-in service): sign-in accepts, conversations live in memory,
// and deliver() is the stand-in's own entry through which the other side's messages arrive.
package com.easemob.chat;

import android.content.Intent;

import com.easemob.EMCallBack;

import java.util.HashMap;
import java.util.Map;

public class EMChatManager {

	private static EMChatManager instance = new EMChatManager();
	private EMChatOptions options = new EMChatOptions();
	private Map<String, EMConversation> conversations = new HashMap<String, EMConversation>();
	private String currentUser;

	public static EMChatManager getInstance() {
		return instance;
	}

	public void login(final String username, String password, final EMCallBack callback) {
		new Thread() {
			public void run() {
				currentUser = username;
				callback.onSuccess();
			}
		}.start();
	}

	public synchronized void logout() {
		currentUser = null;
		conversations.clear();
	}

	public String getCurrentUser() {
		return currentUser;
	}

	// conversations are already in memory
	public void loadAllConversations() {
	}

	public EMChatOptions getChatOptions() {
		return options;
	}

	public String getNewMessageBroadcastAction() {
		return "easemob.newmsg";
	}

	public String getCmdMessageBroadcastAction() {
		return "easemob.cmdmsg";
	}

	public String getAckMessageBroadcastAction() {
		return "easemob.ackmsg";
	}

	public synchronized EMConversation getConversation(String username) {
		EMConversation c = conversations.get(username);
		if (c == null) {
			c = new EMConversation();
			conversations.put(username, c);
		}
		return c;
	}

	public synchronized EMMessage getMessage(String msgId) {
		for (EMConversation c : conversations.values()) {
			EMMessage m = c.getMessage(msgId);
			if (m != null)
				return m;
		}
		return null;
	}

	public void sendMessage(EMMessage message) {
		getConversation(message.getTo()).addMessage(message);
	}

	public void sendMessage(EMMessage message, EMCallBack callback) {
		sendMessage(message);
		callback.onSuccess();
	}

	// the other side's message arrives: kept (commands are not) and broadcast as the SDK does
	public void deliver(EMMessage message) {
		message.direct = EMMessage.Direct.RECEIVE;
		if (message.getTo() == null)
			message.setReceipt(currentUser);
		boolean cmd = message.getType() == EMMessage.Type.CMD;
		if (!cmd)
			getConversation(message.getFrom()).addMessage(message);
		Intent intent = new Intent(cmd ? getCmdMessageBroadcastAction() : getNewMessageBroadcastAction());
		intent.putExtra("msgid", message.getMsgId());
		intent.putExtra("from", message.getFrom());
		intent.putExtra("message", message);
		EMChat.getInstance().context.sendOrderedBroadcast(intent, null);
	}
}
