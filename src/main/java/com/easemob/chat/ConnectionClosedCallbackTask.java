/*
 * Runnable, submitted to the manager's executor, that tells every registered ConnectionCallback
 * the connection closed by passing ErrorCodes.CONNECTION_CLOSED.
 */
package com.easemob.chat;

import com.easemob.ConnectionCallback;
import com.easemob.error.ErrorCodes;

class ConnectionClosedCallbackTask implements Runnable {
	final ConnectionListener listener;

	ConnectionClosedCallbackTask(ConnectionListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		for (ConnectionCallback callback : listener.manager.connectionCallbacks) {
			callback.onDisconnected(ErrorCodes.CONNECTION_CLOSED);
		}
	}
}
