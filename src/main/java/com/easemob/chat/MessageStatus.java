package com.easemob.chat;

/**
 * 消息状态
 */
public enum MessageStatus {

	/**
	 * 消息发送成功
	 */
	SUCCESS,
	/**
	 * 消息发送失败
	 */
	FAIL,
	/**
	 * 消息发送中
	 */
	INPROGRESS,
	/**
	 * 消息已创建但未开始发送
	 */
	CREATE;
}
