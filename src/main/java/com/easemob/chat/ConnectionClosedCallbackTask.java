package com.easemob.chat;

import com.easemob.ConnectionCallback;

class ConnectionClosedCallbackTask implements Runnable {
	final ConnectionListener listener;

	ConnectionClosedCallbackTask(ConnectionListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		for (ConnectionCallback callback : listener.manager.connectionCallbacks) {
			callback.onDisconnected(-1013);
		}
	}
}
