/*
 * Empty result parcel: no fields are written and no file descriptors are reported.
 */
package com.unionpay.tsmservice.result;

import android.os.Parcel;
import android.os.Parcelable;

public class OpenChannelResult implements Parcelable {
	public static final Parcelable.Creator<OpenChannelResult> CREATOR = new Parcelable.Creator<OpenChannelResult>() {
		// Builds a default instance without reading, which matches the empty writeToParcel.
		public OpenChannelResult createFromParcel(Parcel in) {
			return new OpenChannelResult();
		}

		public OpenChannelResult[] newArray(int size) {
			return new OpenChannelResult[size];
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
