/*
 * Reads a message id, the sender and the receiver from a Parcel, in that fixed order.
 */
package com.easemob.chat;

import android.os.Parcel;

/**
 * 消息数据：消息 id、发送方和接收方
 */
class ChatMessageData {
	final String msgId;
	final String from;
	final String to;

	ChatMessageData(Parcel source) {
		msgId = source.readString();
		from = source.readString();
		to = source.readString();
	}
}
