package com.easemob.chat;

/**
 * 消息的方向
 */
public enum MessageDirection {

	/**
	 * SEND marks outgoing messages and RECEIVE marks incoming ones.
	 */
	SEND,RECEIVE

}
