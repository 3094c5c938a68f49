/*
 * Request parameters for an app data update, carrying one AppID after whatever the RequestParams
 * part writes. The Creator rebuilds the object through the package-private Parcel constructor.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;
import com.unionpay.tsmservice.AppID;

public class AppDataUpdateRequestParams extends RequestParams {
	public static final Parcelable.Creator<AppDataUpdateRequestParams> CREATOR = new Parcelable.Creator<AppDataUpdateRequestParams>() {
		public AppDataUpdateRequestParams createFromParcel(Parcel in) {
			return new AppDataUpdateRequestParams(in);
		}

		public AppDataUpdateRequestParams[] newArray(int size) {
			return new AppDataUpdateRequestParams[size];
		}
	};

	private AppID appId;

	public AppDataUpdateRequestParams() {
	}

	AppDataUpdateRequestParams(Parcel in) {
		super(in);
		// Read after super(in) because writeToParcel writes appId after the base class; the AppID
		// class loader lets the Parcel build that type.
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
