/*
 * Request parameters for a transaction elements query, naming the AppID and a transaction type
 * string, both parcelled after the base RequestParams part.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;
import com.unionpay.tsmservice.AppID;

public class GetTransElementsRequestParams extends RequestParams {
	public static final Parcelable.Creator<GetTransElementsRequestParams> CREATOR = new Parcelable.Creator<GetTransElementsRequestParams>() {
		public GetTransElementsRequestParams createFromParcel(Parcel in) {
			return new GetTransElementsRequestParams(in);
		}

		public GetTransElementsRequestParams[] newArray(int size) {
			return new GetTransElementsRequestParams[size];
		}
	};

	private AppID appId;
	/**
	 * The transaction type as an unchecked string.
	 */
	private String transType;

	public GetTransElementsRequestParams() {
	}

	GetTransElementsRequestParams(Parcel in) {
		super(in);
		appId = in.readParcelable(AppID.class.getClassLoader());
		// transType is the second value after the base part, matching writeToParcel; adding a
		// field means adding it at the same position in both places.
		transType = in.readString();
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeParcelable(appId, flags);
		out.writeString(transType);
	}

	public AppID getAppId() {
		return appId;
	}

	public void setAppId(AppID appId) {
		this.appId = appId;
	}

	public String getTransType() {
		return transType;
	}

	public void setTransType(String transType) {
		this.transType = transType;
	}
}
