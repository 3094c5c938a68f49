/*
 * Request parameters with no fields of their own. The Creator and the Parcel constructor rebuild
 * only the base RequestParams part, typed as this class.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;

public class GetSeIdRequestParams extends RequestParams {
	public static final Parcelable.Creator<GetSeIdRequestParams> CREATOR = new Parcelable.Creator<GetSeIdRequestParams>() {
		public GetSeIdRequestParams createFromParcel(Parcel in) {
			return new GetSeIdRequestParams(in);
		}

		public GetSeIdRequestParams[] newArray(int size) {
			return new GetSeIdRequestParams[size];
		}
	};

	public GetSeIdRequestParams() {
	}

	GetSeIdRequestParams(Parcel in) {
		super(in);
	}
}
