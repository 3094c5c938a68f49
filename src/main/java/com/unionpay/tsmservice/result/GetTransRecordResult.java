/*
 * Result type sent as zero bytes and rebuilt as a new default object on the receiving side.
 */
package com.unionpay.tsmservice.result;

import android.os.Parcel;
import android.os.Parcelable;

public class GetTransRecordResult implements Parcelable {
	public static final Parcelable.Creator<GetTransRecordResult> CREATOR = new Parcelable.Creator<GetTransRecordResult>() {
		// Reads nothing, matching the empty write; adding a field changes both sides.
		public GetTransRecordResult createFromParcel(Parcel in) {
			return new GetTransRecordResult();
		}

		public GetTransRecordResult[] newArray(int size) {
			return new GetTransRecordResult[size];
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
