/*
 * Result parcel without state; the parcel it travels in stays empty and CREATOR builds a default
 * object.
 */
package com.unionpay.tsmservice.result;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckSSamsungPayResult implements Parcelable {
	public static final Parcelable.Creator<CheckSSamsungPayResult> CREATOR = new Parcelable.Creator<CheckSSamsungPayResult>() {
		// Nothing is read, which stays in step only because writeToParcel writes nothing.
		public CheckSSamsungPayResult createFromParcel(Parcel in) {
			return new CheckSSamsungPayResult();
		}

		public CheckSSamsungPayResult[] newArray(int size) {
			return new CheckSSamsungPayResult[size];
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
