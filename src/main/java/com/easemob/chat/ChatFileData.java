/*
 * Reads a file name and then a local path from a Parcel, in that fixed order.
 */
package com.easemob.chat;

import android.os.Parcel;

/**
 * 消息附件：文件名和本地路径
 */
class ChatFileData {
	final String fileName;
	final String localUrl;

	ChatFileData(Parcel source) {
		fileName = source.readString();
		localUrl = source.readString();
	}
}
