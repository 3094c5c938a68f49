/*
 * Pairs an application id with its key and carries both across processes as a Parcelable.
 */
package com.unionpay.tsmservice;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An application on the secure element: its id and the key that goes with it.
 */
public class AppID implements Parcelable {
	public static final Parcelable.Creator<AppID> CREATOR = new Parcelable.Creator<AppID>() {
		public AppID createFromParcel(Parcel in) {
			// Reads the id and then the key, the same order writeToParcel writes them; changing
			// either order swaps the two values.
			return new AppID(in.readString(), in.readString());
		}

		public AppID[] newArray(int size) {
			return new AppID[size];
		}
	};

	private String appId;
	private String appKey;

	public AppID(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	public String getAppId() {
		return appId;
	}

	public String getAppKey() {
		return appKey;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// writeString keeps null values, so a null id or key arrives as null.
		out.writeString(appId);
		out.writeString(appKey);
	}
}
