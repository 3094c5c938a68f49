/*
 * Request parameters for initialisation, carrying one aid string after the base RequestParams part
 * of the Parcel.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;

public class InitRequestParams extends RequestParams {
	public static final Parcelable.Creator<InitRequestParams> CREATOR = new Parcelable.Creator<InitRequestParams>() {
		public InitRequestParams createFromParcel(Parcel in) {
			return new InitRequestParams(in);
		}

		public InitRequestParams[] newArray(int size) {
			return new InitRequestParams[size];
		}
	};

	private String aid;

	public InitRequestParams() {
	}

	InitRequestParams(Parcel in) {
		super(in);
		// Read only after super(in) has consumed the base part, matching the order writeToParcel
		// writes; null is kept as null.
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
