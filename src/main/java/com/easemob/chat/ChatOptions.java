/*
 * Holds chat behaviour settings for notifications, sound, vibration, paging, auto-login,
 * acknowledgements, roaming, sorting and attachment downloads, each starting at a fixed default,
 * and exposes them through getters. The two provider fields are package-visible, so code in the
 * same package reads them directly.
 */
package com.easemob.chat;

import android.net.Uri;

import java.util.List;

/**
 * 聊天设置的类
 * 
 */
public class ChatOptions {
	
	/**
	 * 通知自定义类实例
	 */
	NotificationTextProvider messageFormatter;
	/**
	 * 通知消息点击打开消息的类实例
	 */
	IntentProvider intentProvider;
	
	/**
	 * 自动同步msgs
	 */
	private boolean autoSync = true;
	/**
     * 是否自动下载缩略图 ，true为自动下载
     */
    private boolean autoDownloadThumbnail = true;
    /**
     * 是否自动下载附件，true为自动下载
     */
    private boolean autoDownloadAttachment = true;
	private boolean notifyEnabled = true;
	private boolean soundEnabled = true;
	private int pageSize = 20;
	private boolean autoLogin = true;
	/**
	 * Acknowledgements start off, as do vibration, roaming and secure connection; most other flags
	 * here start on.
	 */
	private boolean requireAck = false;
	/**
	 * 是否开启振动
	 */
	private boolean vibrateEnabled = false;
	private boolean roamingEnabled = false;
	private boolean sortingEnabled = true;
	private boolean secureConnection = false;
	
	/**
	 * 消息展示时进行notification
	 */
	private boolean showNotification = true;

	/**
	 * No default ringtone is set, so getRingtoneUri returns null until one is assigned.
	 */
	private Uri ringtoneUri;
	/**
	 * Both user lists start as null rather than empty, so callers of the getters must handle null.
	 */
	private List<String> ignoredList = null;
    private List<String> allowedList = null;

    private boolean autoRetry = true;
    
    /**
	 * 是否自动检测
	 */
	private boolean autoUpdate  = true;
	
	/**
	 * 是否允许通知
	 */
	private boolean allowNotification = true;
	
	/**
	 * 超时时间
	 */
	private long timeout = 3000;

	public boolean isAutoLogin() {
	    	return autoLogin;
	}

	public boolean isRequireAck() {
		return requireAck;
	}

	public boolean isAutoDownloadThumbnail() {
		return autoDownloadThumbnail;
	}
	
	public boolean isAutoDownloadAttachment() {
		return autoDownloadAttachment;
	}

	public boolean isNotifyEnabled() {
		return notifyEnabled;
	}
	
	public boolean isSoundEnabled() {
		return soundEnabled;
	}

	public boolean isVibrateEnabled() {
		return vibrateEnabled;
	}
	
	public boolean isRoamingEnabled() {
		return roamingEnabled;
	}
	
	public boolean isSortingEnabled() {
		return sortingEnabled;
	}

	/**
	 * Unlike the other getters this one is protected, so only the package and subclasses can read
	 * it.
	 */
	protected boolean isSecureConnection() {
		return secureConnection;
	}

	public boolean isShowNotification() {
        return showNotification;
    }

    public Uri getRingtoneUri() {
		return ringtoneUri;
	}

	/**
	 * Returns the stored list object itself, so changes made through it change these options.
	 */
	public List<String> getIgnoredList() {
		return ignoredList;
	}

	public List<String> getAllowedList() {
		return allowedList;
	}

}
