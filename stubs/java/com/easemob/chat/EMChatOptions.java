// Stand-in for the Easemob chat SDK's EMChatOptions: the stand-in shows no notifications and sends no read acks.
package com.easemob.chat;

public class EMChatOptions {

	public void setShowNotificationInBackgroud(boolean show) {
	}

	public void setRequireAck(boolean require) {
	}
}
