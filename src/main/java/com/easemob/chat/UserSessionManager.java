/*
 * Sets the session user once login is done.
 */
package com.easemob.chat;

import android.content.Context;

import com.easemob.chat.core.ChatUser;
import com.easemob.chat.core.SessionManager;

/**
 * 登录后设置当前会话的用户
 */
class UserSessionManager {
	private static final UserSessionManager instance = new UserSessionManager();

	static UserSessionManager getInstance() {
		return instance;
	}

	void init(Context context, ChatUser user) {
		// Only the user is passed on. SessionManager turns a null user into an empty one.
		SessionManager.getInstance().setCurrentUser(user);
	}
}
