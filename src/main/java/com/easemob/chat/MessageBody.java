package com.easemob.chat;

/**
 * 消息体
 */
public abstract class MessageBody {
}
