/*
 * Empty result parcel; nothing is written to the Parcel, and CREATOR returns a new instance with
 * no state.
 */
package com.unionpay.tsmservice.result;

import android.os.Parcel;
import android.os.Parcelable;

public class GetAccountInfoResult implements Parcelable {
	public static final Parcelable.Creator<GetAccountInfoResult> CREATOR = new Parcelable.Creator<GetAccountInfoResult>() {
		// Reads nothing, which is correct only while writeToParcel writes nothing.
		public GetAccountInfoResult createFromParcel(Parcel in) {
			return new GetAccountInfoResult();
		}

		public GetAccountInfoResult[] newArray(int size) {
			return new GetAccountInfoResult[size];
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
