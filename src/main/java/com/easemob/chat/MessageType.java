package com.easemob.chat;

/**
 * 消息类型
 */
public enum MessageType {
	/**
	 * 文本消息
	 */
	TXT,

	/**
	 * 图片消息
	 */
	IMAGE,

	/**
	 * 视频消息
	 */
	VIDEO,

	/**
	 * 位置消息
	 */
	LOCATION,

	/**
	 * 语音消息
	 */
	VOICE,

	/**
	 * 文件消息
	 */
	FILE,
	/**
	 * 命令消息
	 */
	CMD;
	
}
