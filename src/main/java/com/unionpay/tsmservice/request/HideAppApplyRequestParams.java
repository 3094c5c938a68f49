/*
 * Request parameters for applying to hide an app, identified by one aid string written after the
 * base RequestParams part.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;

public class HideAppApplyRequestParams extends RequestParams {
	public static final Parcelable.Creator<HideAppApplyRequestParams> CREATOR = new Parcelable.Creator<HideAppApplyRequestParams>() {
		public HideAppApplyRequestParams createFromParcel(Parcel in) {
			return new HideAppApplyRequestParams(in);
		}

		public HideAppApplyRequestParams[] newArray(int size) {
			return new HideAppApplyRequestParams[size];
		}
	};

	/**
	 * Passed through unchecked.
	 */
	private String aid;

	public HideAppApplyRequestParams() {
	}

	HideAppApplyRequestParams(Parcel in) {
		super(in);
		// Mirrors the single writeString in writeToParcel, so a null aid survives the round trip.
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
