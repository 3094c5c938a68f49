/*
 * Request parameters for an account information query, made of one AppID that follows the base
 * RequestParams part in the Parcel.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;
import com.unionpay.tsmservice.AppID;

public class GetAccountInfoRequestParams extends RequestParams {
	public static final Parcelable.Creator<GetAccountInfoRequestParams> CREATOR = new Parcelable.Creator<GetAccountInfoRequestParams>() {
		public GetAccountInfoRequestParams createFromParcel(Parcel in) {
			return new GetAccountInfoRequestParams(in);
		}

		public GetAccountInfoRequestParams[] newArray(int size) {
			return new GetAccountInfoRequestParams[size];
		}
	};

	private AppID appId;

	public GetAccountInfoRequestParams() {
	}

	GetAccountInfoRequestParams(Parcel in) {
		super(in);
		// Runs after super(in) has read the base part, so it picks up the AppID that writeToParcel
		// appended; a null appId reads back as null.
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
