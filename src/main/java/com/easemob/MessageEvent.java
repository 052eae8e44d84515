/*
 * Carries one message event: its type, the related object in data, and the message status before
 * and after the change.
 */
package com.easemob;

import com.easemob.chat.MessageStatus;

/**
 * 消息事件，data 为相关的消息
 */
public class MessageEvent {
	public MessageEventType type;
	public Object data;
	public MessageStatus newStatus;
	public MessageStatus oldStatus;

	public void setNewStatus(MessageStatus status) {
		newStatus = status;
	}

	public void setOldStatus(MessageStatus status) {
		oldStatus = status;
	}
}
