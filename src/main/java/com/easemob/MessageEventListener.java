package com.easemob;

/**
 * 消息事件监听，由 ChatManager.notifyMessageEvent 通知
 */
public interface MessageEventListener {
	void onEvent(MessageEvent event);
}
