/*
 * Request parcel naming the card to make default by its aid, written after the inherited seId;
 * CREATOR and the Parcel constructor rebuild it in the same order.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;

public class SetDefaultCardRequestParams extends RequestParams {
	public static final Parcelable.Creator<SetDefaultCardRequestParams> CREATOR = new Parcelable.Creator<SetDefaultCardRequestParams>() {
		public SetDefaultCardRequestParams createFromParcel(Parcel in) {
			return new SetDefaultCardRequestParams(in);
		}

		public SetDefaultCardRequestParams[] newArray(int size) {
			return new SetDefaultCardRequestParams[size];
		}
	};

	private String aid;

	public SetDefaultCardRequestParams() {
	}

	SetDefaultCardRequestParams(Parcel in) {
		super(in);
		// Read after super(in) so it lines up with writeToParcel, which writes aid after seId.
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
