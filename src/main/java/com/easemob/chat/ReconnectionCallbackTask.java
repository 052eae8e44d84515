/*
 * A task that calls onConnected on every connection callback, in list order.
 * ChatManager.handleReconnected submits it to its background executor.
 */
package com.easemob.chat;

import com.easemob.ConnectionCallback;

/**
 * 通知所有连接回调已连接
 */
class ReconnectionCallbackTask implements Runnable {
	final ChatManager manager;

	ReconnectionCallbackTask(ChatManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		for (ConnectionCallback callback : manager.connectionCallbacks) {
			callback.onConnected();
		}
	}
}
