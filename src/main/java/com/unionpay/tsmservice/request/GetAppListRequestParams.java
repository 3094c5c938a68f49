/*
 * Request parameters for an app list query, with an aid string and an array of filter strings,
 * both written after the base RequestParams part.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;

public class GetAppListRequestParams extends RequestParams {
	public static final Parcelable.Creator<GetAppListRequestParams> CREATOR = new Parcelable.Creator<GetAppListRequestParams>() {
		public GetAppListRequestParams createFromParcel(Parcel in) {
			return new GetAppListRequestParams(in);
		}

		public GetAppListRequestParams[] newArray(int size) {
			return new GetAppListRequestParams[size];
		}
	};

	private String aid;
	/**
	 * Stored and returned as the same array reference.
	 */
	private String[] filters;

	public GetAppListRequestParams() {
	}

	GetAppListRequestParams(Parcel in) {
		super(in);
		aid = in.readString();
		// createStringArray builds a fresh array from what writeStringArray wrote; a null filters
		// array stays null and an empty one stays empty.
		filters = in.createStringArray();
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeString(aid);
		out.writeStringArray(filters);
	}

	public String getAid() {
		return aid;
	}

	public void setAid(String aid) {
		this.aid = aid;
	}

	public String[] getFilters() {
		return filters;
	}

	public void setFilters(String[] filters) {
		this.filters = filters;
	}
}
