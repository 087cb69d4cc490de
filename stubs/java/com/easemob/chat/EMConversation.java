// Stand-in for the Easemob chat SDK's EMConversation: the messages with one user, kept in memory.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

	private List<EMMessage> messages = new ArrayList<EMMessage>();
	private int unread;

	public synchronized EMMessage getMessage(String msgId) {
		for (EMMessage m : messages) {
			if (m.getMsgId().equals(msgId))
				return m;
		}
		return null;
	}

	public synchronized void addMessage(EMMessage message) {
		if (getMessage(message.getMsgId()) != null)
			return;
		messages.add(message);
		if (message.direct == EMMessage.Direct.RECEIVE)
			unread++;
	}

	public List<EMMessage> getAllMessages() {
		return messages;
	}

	public synchronized int getMsgCount() {
		return messages.size();
	}

	public synchronized int getUnreadMsgCount() {
		return unread;
	}

	public synchronized void markAllMessagesAsRead() {
		unread = 0;
	}
}
