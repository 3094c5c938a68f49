/*
 * Request parcel that carries only the inherited seId: it adds no fields and no writeToParcel of
 * its own, so the base class writes and reads the whole parcel.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;

public class SetSamsungDefWalletRequestParams extends RequestParams {
	public static final Parcelable.Creator<SetSamsungDefWalletRequestParams> CREATOR = new Parcelable.Creator<SetSamsungDefWalletRequestParams>() {
		public SetSamsungDefWalletRequestParams createFromParcel(Parcel in) {
			return new SetSamsungDefWalletRequestParams(in);
		}

		public SetSamsungDefWalletRequestParams[] newArray(int size) {
			return new SetSamsungDefWalletRequestParams[size];
		}
	};

	public SetSamsungDefWalletRequestParams() {
	}

	SetSamsungDefWalletRequestParams(Parcel in) {
		// Nothing follows seId, so nothing more is read.
		super(in);
	}
}
