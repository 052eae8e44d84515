/*
 * Parcelable creator that rebuilds ChatFileData objects from a Parcel and allocates ChatFileData
 * arrays; the untyped createFromParcel and newArray overrides forward to the typed helpers.
 */
package com.easemob.chat;

import android.os.Parcel;
import android.os.Parcelable;

class ChatFileCreator implements Parcelable.Creator {

	public ChatFileData createFile(Parcel source) {
		return new ChatFileData(source);
	}

	public ChatFileData[] newFileArray(int size) {
		return new ChatFileData[size];
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return createFile(source);
	}

	@Override
	public Object[] newArray(int size) {
		return newFileArray(size);
	}

}
