package com.easemob.chat;

/**
 * 聊天室管理
 */
public class EMChatRoomManager {
	/**
	 * 聊天室变化事件
	 */
	public static class EMChatRoomChangeEvent {
	}
}
