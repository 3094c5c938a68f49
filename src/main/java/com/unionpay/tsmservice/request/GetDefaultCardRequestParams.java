/*
 * Request parameters with no fields of their own. The Creator and the Parcel constructor let the
 * base RequestParams part be rebuilt as this exact type on the receiving side.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;

public class GetDefaultCardRequestParams extends RequestParams {
	public static final Parcelable.Creator<GetDefaultCardRequestParams> CREATOR = new Parcelable.Creator<GetDefaultCardRequestParams>() {
		public GetDefaultCardRequestParams createFromParcel(Parcel in) {
			return new GetDefaultCardRequestParams(in);
		}

		public GetDefaultCardRequestParams[] newArray(int size) {
			return new GetDefaultCardRequestParams[size];
		}
	};

	public GetDefaultCardRequestParams() {
	}

	GetDefaultCardRequestParams(Parcel in) {
		super(in);
	}
}
