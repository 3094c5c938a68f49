/*
 * Result parcel holding no fields, so an instance is rebuilt on the other side without reading
 * anything.
 */
package com.unionpay.tsmservice.result;

import android.os.Parcel;
import android.os.Parcelable;

public class GetSMSAuthCodeResult implements Parcelable {
	public static final Parcelable.Creator<GetSMSAuthCodeResult> CREATOR = new Parcelable.Creator<GetSMSAuthCodeResult>() {
		// Nothing is read here, matching the empty writeToParcel; the two must change together.
		public GetSMSAuthCodeResult createFromParcel(Parcel in) {
			return new GetSMSAuthCodeResult();
		}

		public GetSMSAuthCodeResult[] newArray(int size) {
			return new GetSMSAuthCodeResult[size];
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
