/*
 * The three kinds of conversation: one-to-one, group and chat room.
 */
package com.easemob.chat;

public enum ChatType {

	/**
	 * 点对点聊天消息
	 */
	Chat,
	/**
	 * 群组聊天消息
	 */
	GroupChat,
	
	ChatRoom
}
