package com.easemob.chat;

/**
 * 聊天模式
 */
public enum ChatModeType {
	/**
	 * 聊天模式
	 */
	EMChatMode, 
	/**
	 * 客服模式
	 */
	EMHelpDeskMode
}
