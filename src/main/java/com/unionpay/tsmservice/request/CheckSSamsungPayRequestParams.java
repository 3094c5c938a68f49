/*
 * Request parameters with no fields of their own. The Creator and the Parcel constructor exist
 * only so the base RequestParams part can be rebuilt as this type.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckSSamsungPayRequestParams extends RequestParams {
	public static final Parcelable.Creator<CheckSSamsungPayRequestParams> CREATOR = new Parcelable.Creator<CheckSSamsungPayRequestParams>() {
		public CheckSSamsungPayRequestParams createFromParcel(Parcel in) {
			return new CheckSSamsungPayRequestParams(in);
		}

		public CheckSSamsungPayRequestParams[] newArray(int size) {
			return new CheckSSamsungPayRequestParams[size];
		}
	};

	public CheckSSamsungPayRequestParams() {
	}

	CheckSSamsungPayRequestParams(Parcel in) {
		super(in);
	}
}
