/*
 * Carries nothing across a Parcel: nothing is written, and the receiving side gets a fresh default
 * instance.
 */
package com.unionpay.tsmservice.result;

import android.os.Parcel;
import android.os.Parcelable;

public class EncryptDataResult implements Parcelable {
	public static final Parcelable.Creator<EncryptDataResult> CREATOR = new Parcelable.Creator<EncryptDataResult>() {
		// in is left untouched; any field added later must be read here in write order.
		public EncryptDataResult createFromParcel(Parcel in) {
			return new EncryptDataResult();
		}

		public EncryptDataResult[] newArray(int size) {
			return new EncryptDataResult[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
	}
}
