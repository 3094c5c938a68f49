/*
 * Request parcel for opening a channel: it carries the inherited seId plus one aid string, written
 * and read in that order, and CREATOR rebuilds it through the package-private Parcel constructor.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;

public class OpenChannelRequestParams extends RequestParams {
	public static final Parcelable.Creator<OpenChannelRequestParams> CREATOR = new Parcelable.Creator<OpenChannelRequestParams>() {
		public OpenChannelRequestParams createFromParcel(Parcel in) {
			return new OpenChannelRequestParams(in);
		}

		public OpenChannelRequestParams[] newArray(int size) {
			return new OpenChannelRequestParams[size];
		}
	};

	private String aid;

	public OpenChannelRequestParams() {
	}

	OpenChannelRequestParams(Parcel in) {
		super(in);
		// Must stay after super(in) and match writeToParcel's order, or aid would receive seId's
		// string.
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
