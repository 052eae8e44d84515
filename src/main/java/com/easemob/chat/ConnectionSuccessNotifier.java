/*
 * Runnable posted to the manager's handler that calls onConnected on each non-null registered
 * ConnectionObserver.
 */
package com.easemob.chat;

class ConnectionSuccessNotifier implements Runnable {
		final ConnectionListener listener;

		ConnectionSuccessNotifier(ConnectionListener listener) {
			this.listener = listener;
		}

		@Override
		public void run() {
			for (ConnectionObserver callback : listener.manager.connectionObservers) {
				if (callback != null) {
					callback.onConnected();
				}
			}
		}
	}
