package com.easemob.chat;

/**
 * 连接状态观察者，在主线程上调用
 */
public interface ConnectionObserver {
	void onConnected();

	void onReconnected();

	/**
	 * @param reason "connectionClosed" 或 "connectionClosedOnError:" 加错误信息
	 */
	void onConnectionClosed(String reason);
}
