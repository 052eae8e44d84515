/*
 * Stores the app key, debug mode and current user in a private preferences file.
 */
package com.easemob.chat.core;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * SDK 的偏好设置：应用 key、调试模式、当前用户
 */
public class ChatPreferences {
	private static final ChatPreferences instance = new ChatPreferences();

	public static ChatPreferences getInstance() {
		return instance;
	}

	private SharedPreferences prefs() {
		// Fetched from the current application on every call rather than cached.
		return ActivityThread.currentApplication().getSharedPreferences("easemob.chat", Context.MODE_PRIVATE);
	}

	public void setAppKey(String appKey) {
		// apply writes in the background and does not report failure.
		prefs().edit().putString("appkey", appKey).apply();
	}

	public void setDebugMode(boolean debugMode) {
		prefs().edit().putBoolean("debugmode", debugMode).apply();
	}

	public String getCurrentUser() {
		// Returns null when no user has been stored.
		return prefs().getString("current_user", null);
	}

	public void setCurrentUser(String user) {
		prefs().edit().putString("current_user", user).apply();
	}
}
