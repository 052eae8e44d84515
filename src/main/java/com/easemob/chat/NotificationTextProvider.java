/*
 * Lets an app supply the text, title, subtitle and type of the notification for a chat message.
 */
package com.easemob.chat;

public interface NotificationTextProvider {

	/**
	 * 自定义通知的内容
	 */
	String getTextForRange(ChatMessage chatMessage, int start, int end);
	
	String getTitle(ChatMessage chatMessage);
	
	String getSubtitle(ChatMessage chatMessage);
	
	int getType(ChatMessage chatMessage);
}
