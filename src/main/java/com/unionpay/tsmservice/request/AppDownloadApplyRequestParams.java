/*
 * Request parameters for applying to download an app. They hold an AppID and a map of string
 * pairs, both parcelled after the base RequestParams part.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;
import com.unionpay.tsmservice.AppID;
import java.util.HashMap;

public class AppDownloadApplyRequestParams extends RequestParams {
	public static final Parcelable.Creator<AppDownloadApplyRequestParams> CREATOR = new Parcelable.Creator<AppDownloadApplyRequestParams>() {
		public AppDownloadApplyRequestParams createFromParcel(Parcel in) {
			return new AppDownloadApplyRequestParams(in);
		}

		public AppDownloadApplyRequestParams[] newArray(int size) {
			return new AppDownloadApplyRequestParams[size];
		}
	};

	private AppID appId;
	/**
	 * Free-form string pairs for the request, passed through as the caller set them.
	 */
	private HashMap<String, String> params;

	public AppDownloadApplyRequestParams() {
	}

	AppDownloadApplyRequestParams(Parcel in) {
		super(in);
		appId = in.readParcelable(AppID.class.getClassLoader());
		// Read in the same position writeMap wrote it, right after appId; writing a null map gives
		// back null here, not an empty map.
		params = (HashMap<String, String>) in.readHashMap(null);
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeParcelable(appId, flags);
		out.writeMap(params);
	}

	public AppID getAppId() {
		return appId;
	}

	public void setAppId(AppID appId) {
		this.appId = appId;
	}

	public HashMap<String, String> getParams() {
		return params;
	}

	public void setParams(HashMap<String, String> params) {
		this.params = params;
	}
}
