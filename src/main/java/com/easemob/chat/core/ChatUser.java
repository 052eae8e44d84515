/*
 * A user name and password. Only the name can change after construction.
 */
package com.easemob.chat.core;

/**
 * 登录用户：用户名和密码
 */
public class ChatUser {
	public String username;
	private final String password;

	public ChatUser(String username, String password) {
		this.username = username;
		this.password = password;
	}

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}
}
