/*
 * Result parcel without fields: writeToParcel adds nothing and describeContents reports no file
 * descriptors.
 */
package com.unionpay.tsmservice.result;

import android.os.Parcel;
import android.os.Parcelable;

public class GetTransElementsResult implements Parcelable {
	public static final Parcelable.Creator<GetTransElementsResult> CREATOR = new Parcelable.Creator<GetTransElementsResult>() {
		// in is ignored; a field added later must be read here in write order.
		public GetTransElementsResult createFromParcel(Parcel in) {
			return new GetTransElementsResult();
		}

		public GetTransElementsResult[] newArray(int size) {
			return new GetTransElementsResult[size];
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
