/*
 * Request parameters for downloading an app, naming the AppID and a download ID string; both
 * follow the base RequestParams part in the Parcel.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;
import com.unionpay.tsmservice.AppID;

public class AppDownloadRequestParams extends RequestParams {
	public static final Parcelable.Creator<AppDownloadRequestParams> CREATOR = new Parcelable.Creator<AppDownloadRequestParams>() {
		public AppDownloadRequestParams createFromParcel(Parcel in) {
			return new AppDownloadRequestParams(in);
		}

		public AppDownloadRequestParams[] newArray(int size) {
			return new AppDownloadRequestParams[size];
		}
	};

	private AppID appId;
	/**
	 * A plain string handed over as given; null survives the Parcel round trip.
	 */
	private String downloadId;

	public AppDownloadRequestParams() {
	}

	AppDownloadRequestParams(Parcel in) {
		super(in);
		appId = in.readParcelable(AppID.class.getClassLoader());
		// downloadId is read last because writeToParcel writes it last; any new field must be
		// added at the same spot on both sides.
		downloadId = in.readString();
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeParcelable(appId, flags);
		out.writeString(downloadId);
	}

	public AppID getAppId() {
		return appId;
	}

	public void setAppId(AppID appId) {
		this.appId = appId;
	}

	public String getDownloadId() {
		return downloadId;
	}

	public void setDownloadId(String downloadId) {
		this.downloadId = downloadId;
	}
}
