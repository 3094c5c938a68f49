/*
 * Result type carried as an empty parcel: no bytes are written and no descriptors are reported.
 */
package com.unionpay.tsmservice.result;

import android.os.Parcel;
import android.os.Parcelable;

public class GetAppDetailResult implements Parcelable {
	public static final Parcelable.Creator<GetAppDetailResult> CREATOR = new Parcelable.Creator<GetAppDetailResult>() {
		// Builds a default object without reading, matching the empty write below.
		public GetAppDetailResult createFromParcel(Parcel in) {
			return new GetAppDetailResult();
		}

		public GetAppDetailResult[] newArray(int size) {
			return new GetAppDetailResult[size];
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
