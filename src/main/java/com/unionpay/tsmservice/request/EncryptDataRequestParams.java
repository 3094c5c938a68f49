/*
 * Request parameters carrying a list of strings for encryption, parcelled as a string list after
 * the base RequestParams part.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

public class EncryptDataRequestParams extends RequestParams {
	public static final Parcelable.Creator<EncryptDataRequestParams> CREATOR = new Parcelable.Creator<EncryptDataRequestParams>() {
		public EncryptDataRequestParams createFromParcel(Parcel in) {
			return new EncryptDataRequestParams(in);
		}

		public EncryptDataRequestParams[] newArray(int size) {
			return new EncryptDataRequestParams[size];
		}
	};

	private ArrayList<String> dataList;

	public EncryptDataRequestParams() {
	}

	EncryptDataRequestParams(Parcel in) {
		super(in);
		// createStringArrayList builds a new ArrayList from what writeStringList wrote; a null
		// list on the writing side comes back as null, and an empty one comes back as an empty
		// list.
		dataList = in.createStringArrayList();
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeStringList(dataList);
	}

	public ArrayList<String> getDataList() {
		return dataList;
	}

	public void setDataList(ArrayList<String> dataList) {
		this.dataList = dataList;
	}
}
