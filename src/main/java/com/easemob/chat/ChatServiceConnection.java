/*
 * ServiceConnection for the chat background service that logs connection and disconnection. It
 * keeps the ChatManager it was given but does not use it in these callbacks.
 */
package com.easemob.chat;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.easemob.util.Logger;

/**
 * 后台service的链接callback类
 * 
 */
class ChatServiceConnection implements ServiceConnection {
	final ChatManager manager;

	ChatServiceConnection(ChatManager manager) {
		this.manager = manager;
	}

	/**
	 * Casts the binder to ChatServiceBinder and fetches the service without keeping it; a binder
	 * of any other type throws ClassCastException here.
	 */
	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		((ChatServiceBinder) service).getService();
		Logger.log("EMChatManager", "service connected");
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		Logger.log("EMChatManager", "EaseMobService is disconnected");
		Logger.log("EMChatManager", "service disconnected");
	}
}
