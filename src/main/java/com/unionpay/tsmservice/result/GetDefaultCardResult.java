/*
 * Result type crossing a Parcel as zero bytes; describeContents reports no file descriptors.
 */
package com.unionpay.tsmservice.result;

import android.os.Parcel;
import android.os.Parcelable;

public class GetDefaultCardResult implements Parcelable {
	public static final Parcelable.Creator<GetDefaultCardResult> CREATOR = new Parcelable.Creator<GetDefaultCardResult>() {
		// Builds a default object without reading, since writeToParcel writes nothing.
		public GetDefaultCardResult createFromParcel(Parcel in) {
			return new GetDefaultCardResult();
		}

		public GetDefaultCardResult[] newArray(int size) {
			return new GetDefaultCardResult[size];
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
