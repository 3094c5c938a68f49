/*
 * Request parameters for a transaction record query, holding only an AppID that follows the base
 * RequestParams part in the Parcel.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;
import com.unionpay.tsmservice.AppID;

public class GetTransRecordRequestParams extends RequestParams {
	public static final Parcelable.Creator<GetTransRecordRequestParams> CREATOR = new Parcelable.Creator<GetTransRecordRequestParams>() {
		public GetTransRecordRequestParams createFromParcel(Parcel in) {
			return new GetTransRecordRequestParams(in);
		}

		public GetTransRecordRequestParams[] newArray(int size) {
			return new GetTransRecordRequestParams[size];
		}
	};

	private AppID appId;

	public GetTransRecordRequestParams() {
	}

	GetTransRecordRequestParams(Parcel in) {
		super(in);
		// Reads the AppID that writeToParcel appended after super.writeToParcel; the AppID class
		// loader is needed to find that type's Creator.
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
