/*
 * Runnable posted to the handler that reports a close caused by an error to each non-null
 * ConnectionObserver, adding the exception message; a null message yields
 * "connectionClosedOnError:null".
 */
package com.easemob.chat;

class ConnectionErrorNotifier implements Runnable {
	final ConnectionListener listener;
	private final Exception e;

	ConnectionErrorNotifier(ConnectionListener listener, Exception e) {
		this.listener = listener;
		this.e = e;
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
