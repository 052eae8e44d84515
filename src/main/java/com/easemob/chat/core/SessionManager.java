/*
 * Holds the session user and never hands out null.
 */
package com.easemob.chat.core;

/**
 * 当前会话的用户，未登录时用户名为 null
 */
public class SessionManager {
	private static final SessionManager instance = new SessionManager();

	private ChatUser currentUser = new ChatUser(null, null);

	public static SessionManager getInstance() {
		return instance;
	}

	public ChatUser getCurrentUser() {
		return currentUser;
	}

	public void setCurrentUser(ChatUser user) {
		// A null argument becomes a user with a null name and password, so getCurrentUser always
		// returns an object.
		currentUser = user == null ? new ChatUser(null, null) : user;
	}
}
