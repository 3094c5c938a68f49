/*
 * Request parameters for a card information query, listing card IDs as a string array after the
 * base RequestParams part.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;

public class GetCardInfoRequestParams extends RequestParams {
	public static final Parcelable.Creator<GetCardInfoRequestParams> CREATOR = new Parcelable.Creator<GetCardInfoRequestParams>() {
		public GetCardInfoRequestParams createFromParcel(Parcel in) {
			return new GetCardInfoRequestParams(in);
		}

		public GetCardInfoRequestParams[] newArray(int size) {
			return new GetCardInfoRequestParams[size];
		}
	};

	/**
	 * Shared by reference with the caller.
	 */
	private String[] cardIds;

	public GetCardInfoRequestParams() {
	}

	GetCardInfoRequestParams(Parcel in) {
		super(in);
		// createStringArray rebuilds the array written by writeStringArray; null and empty arrays
		// each come back as they were sent.
		cardIds = in.createStringArray();
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeStringArray(cardIds);
	}

	public String[] getCardIds() {
		return cardIds;
	}

	public void setCardIds(String[] cardIds) {
		this.cardIds = cardIds;
	}
}
