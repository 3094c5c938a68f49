/*
 * Request parameters holding an Amount object, parcelled after the base RequestParams part.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;
import com.unionpay.tsmservice.data.Amount;

public class GetCardInfoBySpayRequestParams extends RequestParams {
	public static final Parcelable.Creator<GetCardInfoBySpayRequestParams> CREATOR = new Parcelable.Creator<GetCardInfoBySpayRequestParams>() {
		public GetCardInfoBySpayRequestParams createFromParcel(Parcel in) {
			return new GetCardInfoBySpayRequestParams(in);
		}

		public GetCardInfoBySpayRequestParams[] newArray(int size) {
			return new GetCardInfoBySpayRequestParams[size];
		}
	};

	/**
	 * A nested Parcelable, so it is written with writeParcelable together with its own fields.
	 */
	private Amount amount;

	public GetCardInfoBySpayRequestParams() {
	}

	GetCardInfoBySpayRequestParams(Parcel in) {
		super(in);
		// Amount's class loader lets readParcelable reach Amount.CREATOR, which reads currency and
		// value in the order Amount.writeToParcel wrote them; a null amount reads back as null.
		amount = in.readParcelable(Amount.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeParcelable(amount, flags);
	}

	public Amount getAmount() {
		return amount;
	}

	public void setAmount(Amount amount) {
		this.amount = amount;
	}
}
