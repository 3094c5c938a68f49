/*
 * Request parameters for a top-up: an AppID, the amount and currency as strings, and an order ID.
 * All four are parcelled after the base RequestParams part.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;
import com.unionpay.tsmservice.AppID;

public class ECashTopUpRequestParams extends RequestParams {
	public static final Parcelable.Creator<ECashTopUpRequestParams> CREATOR = new Parcelable.Creator<ECashTopUpRequestParams>() {
		public ECashTopUpRequestParams createFromParcel(Parcel in) {
			return new ECashTopUpRequestParams(in);
		}

		public ECashTopUpRequestParams[] newArray(int size) {
			return new ECashTopUpRequestParams[size];
		}
	};

	private AppID appId;
	/**
	 * The amount is kept as text, so no rounding or range check happens here; currency travels in
	 * a separate field rather than in an Amount object.
	 */
	private String amount;
	private String currency;
	private String orderId;

	public ECashTopUpRequestParams() {
	}

	ECashTopUpRequestParams(Parcel in) {
		super(in);
		// Fields are read in the exact order they were written: appId, amount, currency, orderId.
		// Since the three strings share one type, a mismatch would silently swap values rather
		// than fail.
		appId = in.readParcelable(AppID.class.getClassLoader());
		amount = in.readString();
		currency = in.readString();
		orderId = in.readString();
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeParcelable(appId, flags);
		out.writeString(amount);
		out.writeString(currency);
		out.writeString(orderId);
	}

	public AppID getAppId() {
		return appId;
	}

	public void setAppId(AppID appId) {
		this.appId = appId;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
}
