/*
 * Empty result parcel; the object carries no fields, so writeToParcel is empty and the receiving
 * side needs nothing to rebuild it.
 */
package com.unionpay.tsmservice.result;

import android.os.Parcel;
import android.os.Parcelable;

public class GetCardInfoBySpayResult implements Parcelable {
	public static final Parcelable.Creator<GetCardInfoBySpayResult> CREATOR = new Parcelable.Creator<GetCardInfoBySpayResult>() {
		// Reads nothing, staying in step with the empty writeToParcel.
		public GetCardInfoBySpayResult createFromParcel(Parcel in) {
			return new GetCardInfoBySpayResult();
		}

		public GetCardInfoBySpayResult[] newArray(int size) {
			return new GetCardInfoBySpayResult[size];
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
