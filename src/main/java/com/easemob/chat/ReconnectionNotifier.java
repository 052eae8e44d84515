/*
 * A task that calls onReconnected on every connection observer. ChatManager.handleReconnected
 * posts it to the main thread.
 */
package com.easemob.chat;

/**
 * 通知所有连接观察者重连成功
 */
class ReconnectionNotifier implements Runnable {
	final ChatManager manager;

	ReconnectionNotifier(ChatManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		for (ConnectionObserver listener : manager.connectionObservers) {
			// Null entries are skipped.
			if (listener != null) {
				listener.onReconnected();
			}
		}
	}
}
