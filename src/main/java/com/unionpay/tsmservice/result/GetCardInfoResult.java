/*
 * Result parcel with no data: nothing is written and CREATOR answers with a new default instance.
 */
package com.unionpay.tsmservice.result;

import android.os.Parcel;
import android.os.Parcelable;

public class GetCardInfoResult implements Parcelable {
	public static final Parcelable.Creator<GetCardInfoResult> CREATOR = new Parcelable.Creator<GetCardInfoResult>() {
		// Ignores in; any future field must be written and read in the same order.
		public GetCardInfoResult createFromParcel(Parcel in) {
			return new GetCardInfoResult();
		}

		public GetCardInfoResult[] newArray(int size) {
			return new GetCardInfoResult[size];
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
