/*
 * Request parameters with no fields of their own. The Creator and the Parcel constructor only
 * rebuild the base RequestParams part as this type.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;

public class GetSeAppListRequestParams extends RequestParams {
	public static final Parcelable.Creator<GetSeAppListRequestParams> CREATOR = new Parcelable.Creator<GetSeAppListRequestParams>() {
		public GetSeAppListRequestParams createFromParcel(Parcel in) {
			return new GetSeAppListRequestParams(in);
		}

		public GetSeAppListRequestParams[] newArray(int size) {
			return new GetSeAppListRequestParams[size];
		}
	};

	public GetSeAppListRequestParams() {
	}

	GetSeAppListRequestParams(Parcel in) {
		super(in);
	}
}
