/*
 * Runnable posted to the manager's handler that calls onConnectionClosed("connectionClosed") on
 * each non-null registered ConnectionObserver.
 */
package com.easemob.chat;

class ConnectionClosedNotifier implements Runnable {
	final ConnectionListener listener;

	ConnectionClosedNotifier(ConnectionListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		for (ConnectionObserver callback : listener.manager.connectionObservers) {
			if (callback != null) {
				callback.onConnectionClosed("connectionClosed");
			}
		}
	}
}
