/*
 * Request parameters for asking for an SMS authentication code: the AppID, a card number and a
 * mobile number, parcelled after the base RequestParams part.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;
import com.unionpay.tsmservice.AppID;

public class GetSMSAuthCodeRequestParams extends RequestParams {
	public static final Parcelable.Creator<GetSMSAuthCodeRequestParams> CREATOR = new Parcelable.Creator<GetSMSAuthCodeRequestParams>() {
		public GetSMSAuthCodeRequestParams createFromParcel(Parcel in) {
			return new GetSMSAuthCodeRequestParams(in);
		}

		public GetSMSAuthCodeRequestParams[] newArray(int size) {
			return new GetSMSAuthCodeRequestParams[size];
		}
	};

	private AppID appId;
	/**
	 * Kept as a string, so leading zeros and length are left as given.
	 */
	private String cardNo;
	private String mobile;

	public GetSMSAuthCodeRequestParams() {
	}

	GetSMSAuthCodeRequestParams(Parcel in) {
		super(in);
		// The read order is appId, cardNo, mobile, the same as in writeToParcel; since both
		// numbers are strings, swapping them on one side would go unnoticed.
		appId = in.readParcelable(AppID.class.getClassLoader());
		cardNo = in.readString();
		mobile = in.readString();
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeParcelable(appId, flags);
		out.writeString(cardNo);
		out.writeString(mobile);
	}

	public AppID getAppId() {
		return appId;
	}

	public void setAppId(AppID appId) {
		this.appId = appId;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
