/*
 * Message body holding one text string, written to and read from a Parcel as a single string, so
 * both sides stay in the same order.
 */
package com.easemob.chat;

import android.os.Parcel;
import android.os.Parcelable;

public class TextMessageBody extends MessageBody implements Parcelable {

	/**
	 * Parcel readers look up this static CREATOR field to rebuild bodies.
	 */
	public static final Parcelable.Creator<TextMessageBody> CREATOR = new TextMessageBodyCreator();
	
	TextMessageBody(Parcel source) {
		this.text = source.readString();
	}

	public TextMessageBody(String msgBody) {
		this.text = msgBody;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(text);
	}

	String text;

	@Override
	public String toString() {
		// Puts the text in quotes after a txt: prefix, e.g. hi becomes txt:"hi".
		return "txt:\"" + text + "\"";
	}
}
