/*
 * Process-wide singleton, created eagerly, that holds the context, credentials and an init flag,
 * and forwards settings such as the app key and debug mode to EaseMobConfig, ChatPreferences and
 * Logger. Once initialized, a stored debug setting overrides the value passed to setDebugMode.
 * reset clears only the stored username and password.
 */
package com.easemob.chat;

import android.content.Context;

import com.easemob.Callback;
import com.easemob.chat.core.ChatPreferences;
import com.easemob.chat.core.DebugSettings;
import com.easemob.chat.core.SessionManager;
import com.easemob.registry.ListenerRegistry;
import com.easemob.util.Logger;

public class ChatSettings {

	private static ChatSettings instance = new ChatSettings();

	public static ChatSettings getInstance() {
		return instance;
	}

	boolean listenersReady = false;
	private boolean autoSync = true;
	private boolean ready = true;

	private boolean initialized = false;

	private Context context = null;
	private String username = null;
	private String password = null;

	public void registerListener(Callback listener) {
		ListenerRegistry.register(context, SessionManager.getInstance().getCurrentUser().username, listener);
	}

	public void setAppKey(String appKey) {
		// Writes the key both to the in-memory config and to preferences, so the two agree.
		EaseMobConfig.getInstance().appKey = appKey;
		ChatPreferences.getInstance().setAppKey(appKey);
	}

	public void setDebugMode(boolean debugModeOn) {
		// Before initialization the argument is used as given; afterwards a non-null stored string
		// wins and is parsed without regard to case, e.g. stored "TRUE" turns debug on even when
		// false was passed.
		if (getInstance().isInitialized()) {
			String debugStr = DebugSettings.getInstance().getDebugMode();
			if (debugStr != null) {
				debugModeOn = Boolean.parseBoolean(debugStr);
			}
		}

		ChatPreferences.getInstance().setDebugMode(debugModeOn);
		// Logger.debugMode is static, so this changes logging for every caller.
		Logger.debugMode = debugModeOn;
	}
	
	/**
	 * 获取当前user id 也就是当前登录的 用户名
	 */
	public String getCurrentUser() {
		return ChatPreferences.getInstance().getCurrentUser();
	}

	public Context getContext() {
		return context;
	}

	boolean isInitialized() {
		return initialized;
	}

	/**
	 * Context, initialized and the other flags keep their values.
	 */
	void reset() {
		username = null;
		password = null;
	}
	
}
