/*
 * Request parameters for an app detail query, naming the AppID and a detail type string, both
 * written after the base RequestParams part.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;
import com.unionpay.tsmservice.AppID;

public class GetAppDetailRequestParams extends RequestParams {
	public static final Parcelable.Creator<GetAppDetailRequestParams> CREATOR = new Parcelable.Creator<GetAppDetailRequestParams>() {
		public GetAppDetailRequestParams createFromParcel(Parcel in) {
			return new GetAppDetailRequestParams(in);
		}

		public GetAppDetailRequestParams[] newArray(int size) {
			return new GetAppDetailRequestParams[size];
		}
	};

	private AppID appId;
	/**
	 * Which detail is asked for, as an unchecked string.
	 */
	private String detailType;

	public GetAppDetailRequestParams() {
	}

	GetAppDetailRequestParams(Parcel in) {
		super(in);
		appId = in.readParcelable(AppID.class.getClassLoader());
		// detailType follows appId on both sides; reordering only one of writeToParcel or this
		// constructor would misalign every later read.
		detailType = in.readString();
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeParcelable(appId, flags);
		out.writeString(detailType);
	}

	public AppID getAppId() {
		return appId;
	}

	public void setAppId(AppID appId) {
		this.appId = appId;
	}

	public String getDetailType() {
		return detailType;
	}

	public void setDetailType(String detailType) {
		this.detailType = detailType;
	}
}
