/*
 * Android service whose binding hands out a binder tied to this service.
 */
package com.easemob.chat;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 后台聊天 service，绑定时返回 ChatServiceBinder
 */
public class EMChatService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		// Each bind call builds a new binder.
		return new ChatServiceBinder(this);
	}
}
