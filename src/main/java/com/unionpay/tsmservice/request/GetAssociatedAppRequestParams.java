/*
 * Request parameters for finding an associated app, keyed by one aid string written after the base
 * RequestParams part.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;

public class GetAssociatedAppRequestParams extends RequestParams {
	public static final Parcelable.Creator<GetAssociatedAppRequestParams> CREATOR = new Parcelable.Creator<GetAssociatedAppRequestParams>() {
		public GetAssociatedAppRequestParams createFromParcel(Parcel in) {
			return new GetAssociatedAppRequestParams(in);
		}

		public GetAssociatedAppRequestParams[] newArray(int size) {
			return new GetAssociatedAppRequestParams[size];
		}
	};

	/**
	 * Used as given, with no format check.
	 */
	private String aid;

	public GetAssociatedAppRequestParams() {
	}

	GetAssociatedAppRequestParams(Parcel in) {
		super(in);
		// The only field read here, matching the single writeString in writeToParcel; null is
		// preserved.
		aid = in.readString();
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeString(aid);
	}

	public String getAid() {
		return aid;
	}

	public void setAid(String aid) {
		this.aid = aid;
	}
}
