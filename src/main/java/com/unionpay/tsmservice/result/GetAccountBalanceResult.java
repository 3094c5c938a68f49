/*
 * Result parcel with no data: writeToParcel writes nothing, so the receiver only learns that a
 * result of this type arrived.
 */
package com.unionpay.tsmservice.result;

import android.os.Parcel;
import android.os.Parcelable;

public class GetAccountBalanceResult implements Parcelable {
	public static final Parcelable.Creator<GetAccountBalanceResult> CREATOR = new Parcelable.Creator<GetAccountBalanceResult>() {
		// Skips in entirely, matching the empty write; the two must change together.
		public GetAccountBalanceResult createFromParcel(Parcel in) {
			return new GetAccountBalanceResult();
		}

		public GetAccountBalanceResult[] newArray(int size) {
			return new GetAccountBalanceResult[size];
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
