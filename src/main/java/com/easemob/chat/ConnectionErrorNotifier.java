package com.easemob.chat;

class ConnectionErrorNotifier implements Runnable {
	final ConnectionListener listener;
	private final Exception e;

	ConnectionErrorNotifier(ConnectionListener listener, Exception arg0) {
		this.listener = listener;
		this.e = arg0;
	}

	@Override
	public void run() {
		for (ConnectionObserver callback : listener.manager.connectionObservers) {
			if (callback != null) {
				callback.onConnectionClosed("connectionClosedOnError:" + e.getMessage());
			}
		}
	}
}
