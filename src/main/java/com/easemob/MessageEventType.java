package com.easemob;

/**
 * 消息事件类型
 */
public enum MessageEventType {
	/**
	 * 消息状态改变
	 */
	MessageState
}
