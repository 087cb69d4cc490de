// Stand-in for the Easemob chat SDK's EMMessage: a text or command message, Parcelable as the SDK's broadcasts carry it.
package com.easemob.chat;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

public class EMMessage implements Parcelable {

	public enum Type {
		TXT, CMD
	}

	public enum ChatType {
		Chat, GroupChat
	}

	public enum Direct {
		SEND, RECEIVE
	}

	public Direct direct;
	public boolean isAcked;
	private Type type;
	private String msgId = UUID.randomUUID().toString();
	private String from;
	private String to;
	private long msgTime = System.currentTimeMillis();
	private MessageBody body;

	private EMMessage(Type type, Direct direct) {
		this.type = type;
		this.direct = direct;
	}

	public static EMMessage createSendMessage(Type type) {
		EMMessage m = new EMMessage(type, Direct.SEND);
		m.from = EMChatManager.getInstance().getCurrentUser();
		return m;
	}

	public static EMMessage createReceiveMessage(Type type) {
		return new EMMessage(type, Direct.RECEIVE);
	}

	public Type getType() {
		return type;
	}

	// only one-to-one chats here
	public ChatType getChatType() {
		return ChatType.Chat;
	}

	public String getMsgId() {
		return msgId;
	}

	public long getMsgTime() {
		return msgTime;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getTo() {
		return to;
	}

	public void setReceipt(String to) {
		this.to = to;
	}

	public MessageBody getBody() {
		return body;
	}

	public void addBody(MessageBody body) {
		this.body = body;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeString(type.name());
		out.writeString(direct.name());
		out.writeInt(isAcked ? 1 : 0);
		out.writeString(msgId);
		out.writeString(from);
		out.writeString(to);
		out.writeLong(msgTime);
		// Only a text or a command's action goes into the parcel, whereas the SDK's messages can
		// also carry other bodies, such as images, voice or locations, and commands with
		// parameters.
		out.writeString(body instanceof CmdMessageBody ? ((CmdMessageBody) body).action
				: body instanceof TextMessageBody ? ((TextMessageBody) body).getMessage() : null);
	}

	public static final Parcelable.Creator<EMMessage> CREATOR = new Parcelable.Creator<EMMessage>() {
		public EMMessage createFromParcel(Parcel in) {
			EMMessage m = new EMMessage(Type.valueOf(in.readString()), Direct.valueOf(in.readString()));
			m.isAcked = in.readInt() == 1;
			m.msgId = in.readString();
			m.from = in.readString();
			m.to = in.readString();
			m.msgTime = in.readLong();
			String text = in.readString();
			if (text != null)
				m.body = m.type == Type.CMD ? new CmdMessageBody(text) : new TextMessageBody(text);
			return m;
		}

		public EMMessage[] newArray(int size) {
			return new EMMessage[size];
		}
	};
}
