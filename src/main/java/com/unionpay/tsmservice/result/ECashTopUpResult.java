/*
 * Result type that crosses a Parcel as zero bytes and is rebuilt as a new default object.
 */
package com.unionpay.tsmservice.result;

import android.os.Parcel;
import android.os.Parcelable;

public class ECashTopUpResult implements Parcelable {
	public static final Parcelable.Creator<ECashTopUpResult> CREATOR = new Parcelable.Creator<ECashTopUpResult>() {
		// Reads nothing, matching the empty writeToParcel below.
		public ECashTopUpResult createFromParcel(Parcel in) {
			return new ECashTopUpResult();
		}

		public ECashTopUpResult[] newArray(int size) {
			return new ECashTopUpResult[size];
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
