/*
 * Result parcel with no fields, sent as zero bytes and rebuilt as a fresh default object.
 */
package com.unionpay.tsmservice.result;

import android.os.Parcel;
import android.os.Parcelable;

public class GetAppListResult implements Parcelable {
	public static final Parcelable.Creator<GetAppListResult> CREATOR = new Parcelable.Creator<GetAppListResult>() {
		// Reads nothing; adding a field means writing and reading it here together.
		public GetAppListResult createFromParcel(Parcel in) {
			return new GetAppListResult();
		}

		public GetAppListResult[] newArray(int size) {
			return new GetAppListResult[size];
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
