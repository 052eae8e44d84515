/*
 * Runnable that maps the stored exception to an error code and reports it to every
 * ConnectionCallback of the manager.
 */
package com.easemob.chat;

import com.easemob.ConnectionCallback;
import com.easemob.error.ErrorCodes;

class ConnectionErrorCallbackTask implements Runnable {
		final ConnectionListener listener;
		private final Exception e;

		ConnectionErrorCallbackTask(ConnectionListener listener, Exception e) {
			this.listener = listener;
			this.e = e;
		}

		@Override
		public void run() {
			// Falls back to CONNECTION_CLOSED when there is no exception or fromException returns
			// UNKNOWN; e.g. a null e reports CONNECTION_CLOSED.
			int errorExceptionId = ErrorCodes.CONNECTION_CLOSED;
			if (e != null) {
				int mappedId = ErrorCodes.fromException(e);
				// 无法识别的错误，默认处理为连接不成功
				if (mappedId != ErrorCodes.UNKNOWN) {
					errorExceptionId = mappedId;
				}
			}
			
			for (ConnectionCallback callback : listener.manager.connectionCallbacks) {
				// Each callback is wrapped on its own, so one that throws does not keep the rest
				// from being told.
				try {
					callback.onDisconnected(errorExceptionId);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
