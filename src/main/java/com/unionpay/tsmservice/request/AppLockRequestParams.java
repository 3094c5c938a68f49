/*
 * Request parameters for locking an app, carrying only an AppID after whatever the base
 * RequestParams part writes to the Parcel.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;
import com.unionpay.tsmservice.AppID;

public class AppLockRequestParams extends RequestParams {
	public static final Parcelable.Creator<AppLockRequestParams> CREATOR = new Parcelable.Creator<AppLockRequestParams>() {
		public AppLockRequestParams createFromParcel(Parcel in) {
			return new AppLockRequestParams(in);
		}

		public AppLockRequestParams[] newArray(int size) {
			return new AppLockRequestParams[size];
		}
	};

	private AppID appId;

	public AppLockRequestParams() {
	}

	AppLockRequestParams(Parcel in) {
		super(in);
		// super(in) must consume the base part first, so that this read lands on the AppID written
		// by writeToParcel.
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
