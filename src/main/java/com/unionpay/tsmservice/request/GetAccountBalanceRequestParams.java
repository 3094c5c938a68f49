/*
 * Request parameters for an account balance query, holding the AppID and an account type string;
 * both are parcelled after the base RequestParams part.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;
import com.unionpay.tsmservice.AppID;

public class GetAccountBalanceRequestParams extends RequestParams {
	public static final Parcelable.Creator<GetAccountBalanceRequestParams> CREATOR = new Parcelable.Creator<GetAccountBalanceRequestParams>() {
		public GetAccountBalanceRequestParams createFromParcel(Parcel in) {
			return new GetAccountBalanceRequestParams(in);
		}

		public GetAccountBalanceRequestParams[] newArray(int size) {
			return new GetAccountBalanceRequestParams[size];
		}
	};

	private AppID appId;
	/**
	 * The account type as free text, passed on unchecked.
	 */
	private String accountType;

	public GetAccountBalanceRequestParams() {
	}

	GetAccountBalanceRequestParams(Parcel in) {
		super(in);
		appId = in.readParcelable(AppID.class.getClassLoader());
		// Read after appId because writeToParcel writes accountType second; the Parcel carries no
		// field names, so position alone decides which value lands where.
		accountType = in.readString();
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeParcelable(appId, flags);
		out.writeString(accountType);
	}

	public AppID getAppId() {
		return appId;
	}

	public void setAppId(AppID appId) {
		this.appId = appId;
	}

	public String getAccountType() {
		return accountType;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}
}
