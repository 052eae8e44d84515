/*
 * Remembers the last login's user name and password, in memory and in a private preferences file.
 * init must run before refresh or either setter, because those use prefs, which stays null until
 * then. Each setter updates the field at once and writes to storage asynchronously.
 */
package com.easemob.chat;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * 上次登录的用户名和密码，保存在偏好设置中
 */
class LoginStore {
	private static final LoginStore instance = new LoginStore();

	private SharedPreferences prefs;
	String lastUser;
	String lastPassword;

	static LoginStore getInstance() {
		return instance;
	}

	void init() {
		prefs = ActivityThread.currentApplication().getSharedPreferences("easemob.login", Context.MODE_PRIVATE);
	}

	/**
	 * Replaces both fields with the stored values. A missing key yields null.
	 */
	void refresh() {
		lastUser = prefs.getString("last_user", null);
		lastPassword = prefs.getString("last_password", null);
	}

	String getLastUser() {
		return lastUser;
	}

	void setLastUser(String user) {
		lastUser = user;
		// apply returns before the disk write completes, but the field has already changed.
		prefs.edit().putString("last_user", user).apply();
	}

	void setLastPassword(String password) {
		lastPassword = password;
		prefs.edit().putString("last_password", password).apply();
	}
}
