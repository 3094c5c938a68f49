/*
 * Result type with no state: writeToParcel adds nothing, so every copy rebuilt by CREATOR looks
 * the same.
 */
package com.unionpay.tsmservice.result;

import android.os.Parcel;
import android.os.Parcelable;

public class GetAssociatedAppResult implements Parcelable {
	public static final Parcelable.Creator<GetAssociatedAppResult> CREATOR = new Parcelable.Creator<GetAssociatedAppResult>() {
		// in is ignored, which matches writeToParcel writing no bytes at all.
		public GetAssociatedAppResult createFromParcel(Parcel in) {
			return new GetAssociatedAppResult();
		}

		public GetAssociatedAppResult[] newArray(int size) {
			return new GetAssociatedAppResult[size];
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
