/*
 * Result type with no state, carried as an empty parcel.
 */
package com.unionpay.tsmservice.result;

import android.os.Parcel;
import android.os.Parcelable;

public class GetSeIdResult implements Parcelable {
	public static final Parcelable.Creator<GetSeIdResult> CREATOR = new Parcelable.Creator<GetSeIdResult>() {
		// Reads nothing, staying in step with the empty writeToParcel below.
		public GetSeIdResult createFromParcel(Parcel in) {
			return new GetSeIdResult();
		}

		public GetSeIdResult[] newArray(int size) {
			return new GetSeIdResult[size];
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
