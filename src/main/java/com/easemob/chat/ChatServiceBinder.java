/*
 * Binder that carries the EMChatService it was built with, so a client bound to the service can
 * reach that object.
 */
package com.easemob.chat;

import android.os.Binder;

/**
 * 后台service的binder类
 * 
 */
public class ChatServiceBinder extends Binder {
	final EMChatService service;

	public ChatServiceBinder(EMChatService service) {
		this.service = service;
	}

	EMChatService getService() {
		return service;
	}
}
