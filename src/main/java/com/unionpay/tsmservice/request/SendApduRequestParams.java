/*
 * Request parcel for sending a command to an applet: after the inherited seId it writes aid and
 * then apdu, both strings, and the Parcel constructor reads them back in exactly that order.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;

public class SendApduRequestParams extends RequestParams {
	public static final Parcelable.Creator<SendApduRequestParams> CREATOR = new Parcelable.Creator<SendApduRequestParams>() {
		public SendApduRequestParams createFromParcel(Parcel in) {
			return new SendApduRequestParams(in);
		}

		public SendApduRequestParams[] newArray(int size) {
			return new SendApduRequestParams[size];
		}
	};

	private String aid;
	private String apdu;

	public SendApduRequestParams() {
	}

	SendApduRequestParams(Parcel in) {
		super(in);
		// Swapping these two reads would silently give aid the apdu text and apdu the aid.
		aid = in.readString();
		apdu = in.readString();
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeString(aid);
		out.writeString(apdu);
	}

	public String getAid() {
		return aid;
	}

	public void setAid(String aid) {
		this.aid = aid;
	}

	public String getApdu() {
		return apdu;
	}

	public void setApdu(String apdu) {
		this.apdu = apdu;
	}
}
