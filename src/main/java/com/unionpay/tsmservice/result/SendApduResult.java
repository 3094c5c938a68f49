/*
 * Result type with no fields, carried as zero bytes across a Parcel.
 */
package com.unionpay.tsmservice.result;

import android.os.Parcel;
import android.os.Parcelable;

public class SendApduResult implements Parcelable {
	public static final Parcelable.Creator<SendApduResult> CREATOR = new Parcelable.Creator<SendApduResult>() {
		// Reads nothing; any future field must be written and read in the same order.
		public SendApduResult createFromParcel(Parcel in) {
			return new SendApduResult();
		}

		public SendApduResult[] newArray(int size) {
			return new SendApduResult[size];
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
