/*
 * Empty result parcel: no bytes are written, and CREATOR always hands back a fresh default
 * instance.
 */
package com.unionpay.tsmservice.result;

import android.os.Parcel;
import android.os.Parcelable;

public class GetSeAppListResult implements Parcelable {
	public static final Parcelable.Creator<GetSeAppListResult> CREATOR = new Parcelable.Creator<GetSeAppListResult>() {
		// Skips in, which matches writeToParcel writing no bytes.
		public GetSeAppListResult createFromParcel(Parcel in) {
			return new GetSeAppListResult();
		}

		public GetSeAppListResult[] newArray(int size) {
			return new GetSeAppListResult[size];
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
