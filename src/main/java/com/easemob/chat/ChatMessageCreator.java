/*
 * Parcelable creator that rebuilds ChatMessageData from a Parcel and allocates ChatMessageData
 * arrays; the untyped createFromParcel and newArray overrides forward to the typed helpers.
 */
package com.easemob.chat;

import android.os.Parcel;
import android.os.Parcelable;

class ChatMessageCreator implements Parcelable.Creator {

	public ChatMessageData createMessage(Parcel source) {
		return new ChatMessageData(source);
	}

	public ChatMessageData[] newMessageArray(int size) {
		return new ChatMessageData[size];
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return createMessage(source);
	}

	@Override
	public Object[] newArray(int size) {
		return newMessageArray(size);
	}

}
