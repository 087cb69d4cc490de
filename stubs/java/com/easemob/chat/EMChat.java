// Stand-in for the Easemob chat SDK's EMChat: keeps the application context for the chat stand-in.
package com.easemob.chat;

import android.content.Context;

public class EMChat {

	private static EMChat instance = new EMChat();
	Context context;

	public static EMChat getInstance() {
		return instance;
	}

	public void init(Context context) {
		this.context = context.getApplicationContext();
	}

	public void setAppInited() {
	}
}
