/*
 * A message as the SDK tracks it: its id, its status and its error code.
 */
package com.easemob.chat;

/**
 * SDK 保存的消息：id、状态和错误码
 */
class Message {
	final String msgId;
	/**
	 * New messages start in CREATE with error code 0.
	 */
	MessageStatus status = MessageStatus.CREATE;
	int errorCode = 0;

	Message(String msgId) {
		this.msgId = msgId;
	}

	void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}
}
