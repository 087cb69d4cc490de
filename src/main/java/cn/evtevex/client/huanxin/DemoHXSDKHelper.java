/*
 * Starts the app's chat-message receiving once per helper instance; onInit is synchronized so two
 * threads cannot both start it, and it returns true after its first successful call.
 */
package cn.evtevex.client.huanxin;

import android.content.Context;

import cn.evtevex.client.application.AppInfo;

/**
 * 环信登录成功后的初始化：开始接收聊天消息
 */
public class DemoHXSDKHelper {
	private boolean inited;

	public synchronized boolean onInit(Context context) {
		if (!inited) {
			((AppInfo) context.getApplicationContext()).initreceverNewMessage();
			inited = true;
		}
		return inited;
	}
}
