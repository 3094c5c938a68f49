/*
 * Request parameters for unlocking an app, made of one AppID parcelled after the base
 * RequestParams part, mirroring the lock request.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;
import com.unionpay.tsmservice.AppID;

public class AppUnlockRequestParams extends RequestParams {
	public static final Parcelable.Creator<AppUnlockRequestParams> CREATOR = new Parcelable.Creator<AppUnlockRequestParams>() {
		public AppUnlockRequestParams createFromParcel(Parcel in) {
			return new AppUnlockRequestParams(in);
		}

		public AppUnlockRequestParams[] newArray(int size) {
			return new AppUnlockRequestParams[size];
		}
	};

	private AppID appId;

	public AppUnlockRequestParams() {
	}

	AppUnlockRequestParams(Parcel in) {
		super(in);
		// Uses the AppID class loader so readParcelable can find that class's Creator; the read
		// follows super(in) to match the write order.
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
