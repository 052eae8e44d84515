/*
 * Runnable, submitted to the manager's executor, that calls onConnected on every registered
 * ConnectionCallback in list order.
 */
package com.easemob.chat;

import com.easemob.ConnectionCallback;

class ConnectionSuccessCallbackTask implements Runnable 
		 
{		final ConnectionListener listener;

		ConnectionSuccessCallbackTask(ConnectionListener listener) {
			this.listener = listener;
		}

		@Override
		public void run() {
			for (ConnectionCallback callback : listener.manager.connectionCallbacks) {
				callback.onConnected();
			}
		}
	}
