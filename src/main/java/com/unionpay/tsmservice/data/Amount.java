/*
 * Holds an amount of money and its currency as two strings and carries them across a Parcel. Both
 * fields start as null and stay null unless set or read back from a Parcel.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A sum of money as text, with its currency.
 */
public class Amount implements Parcelable {
	public static final Parcelable.Creator<Amount> CREATOR = new Parcelable.Creator<Amount>() {
		public Amount createFromParcel(Parcel in) {
			Amount amount = new Amount();
			// Reads currency before value, the same order writeToParcel writes them; swapping the
			// order on either side would cross the two fields.
			amount.currency = in.readString();
			amount.value = in.readString();
			return amount;
		}

		public Amount[] newArray(int size) {
			return new Amount[size];
		}
	};

	private String currency;
	private String value;

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(currency);
		out.writeString(value);
	}
}
