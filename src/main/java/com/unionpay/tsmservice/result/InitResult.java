/*
 * Result parcel with no data; nothing is written, and CREATOR returns a fresh instance.
 */
package com.unionpay.tsmservice.result;

import android.os.Parcel;
import android.os.Parcelable;

public class InitResult implements Parcelable {
	public static final Parcelable.Creator<InitResult> CREATOR = new Parcelable.Creator<InitResult>() {
		// Ignores in, since writeToParcel writes nothing.
		public InitResult createFromParcel(Parcel in) {
			return new InitResult();
		}

		public InitResult[] newArray(int size) {
			return new InitResult[size];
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
