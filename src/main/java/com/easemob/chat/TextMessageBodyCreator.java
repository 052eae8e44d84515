/*
 * Rebuilds a TextMessageBody from a Parcel for Android's Parcelable machinery.
 */
package com.easemob.chat;

import android.os.Parcel;
import android.os.Parcelable;

class TextMessageBodyCreator implements Parcelable.Creator<TextMessageBody> {

	@Override
	public TextMessageBody createFromParcel(Parcel source) {
		return new TextMessageBody(source);
	}

	@Override
	public TextMessageBody[] newArray(int size) {
		// The array holds nulls; the framework fills it.
		return new TextMessageBody[size];
	}
}
