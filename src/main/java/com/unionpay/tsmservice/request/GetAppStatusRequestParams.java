/*
 * Request parameters for an app status query, made of a single AppID parcelled after the base
 * RequestParams part.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;
import com.unionpay.tsmservice.AppID;

public class GetAppStatusRequestParams extends RequestParams {
	public static final Parcelable.Creator<GetAppStatusRequestParams> CREATOR = new Parcelable.Creator<GetAppStatusRequestParams>() {
		public GetAppStatusRequestParams createFromParcel(Parcel in) {
			return new GetAppStatusRequestParams(in);
		}

		public GetAppStatusRequestParams[] newArray(int size) {
			return new GetAppStatusRequestParams[size];
		}
	};

	/**
	 * Null until set; a null value round-trips as null.
	 */
	private AppID appId;

	public GetAppStatusRequestParams() {
	}

	GetAppStatusRequestParams(Parcel in) {
		super(in);
		// Must stay after super(in): the base part sits first in the Parcel because writeToParcel
		// calls super.writeToParcel before writing appId.
		appId = in.readParcelable(AppID.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeParcelable(appId, flags);
	}

	public AppID getAppId() {
		return appId;
	}

	public void setAppId(AppID appId) {
		this.appId = appId;
	}
}
