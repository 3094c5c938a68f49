/*
 * Result parcel with no fields: writeToParcel adds no bytes and describeContents reports no file
 * descriptors.
 */
package com.unionpay.tsmservice.result;

import android.os.Parcel;
import android.os.Parcelable;

public class AppDownloadApplyResult implements Parcelable {
	public static final Parcelable.Creator<AppDownloadApplyResult> CREATOR = new Parcelable.Creator<AppDownloadApplyResult>() {
		// Ignores in, matching the empty write; adding a field means changing both sides together.
		public AppDownloadApplyResult createFromParcel(Parcel in) {
			return new AppDownloadApplyResult();
		}

		public AppDownloadApplyResult[] newArray(int size) {
			return new AppDownloadApplyResult[size];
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
