/*
 * Callbacks for connection life events: close, close on error, reconnect countdown and success.
 */
package com.easemob.chat.core;

/**
 * 连接状态监听
 */
public interface ConnectionStateListener {
	void connectionClosed();

	void reconnectingIn(int seconds);

	void connectionClosedOnError(Exception e);

	void reconnectionSuccessful();

	void onConnectionSuccessful();
}
