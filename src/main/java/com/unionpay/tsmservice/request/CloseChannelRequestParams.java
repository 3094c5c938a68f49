/*
 * Request parameters for closing a channel, identified by one channel ID string written after the
 * base RequestParams part.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;

public class CloseChannelRequestParams extends RequestParams {
	public static final Parcelable.Creator<CloseChannelRequestParams> CREATOR = new Parcelable.Creator<CloseChannelRequestParams>() {
		public CloseChannelRequestParams createFromParcel(Parcel in) {
			return new CloseChannelRequestParams(in);
		}

		public CloseChannelRequestParams[] newArray(int size) {
			return new CloseChannelRequestParams[size];
		}
	};

	/**
	 * Opaque channel identifier, not checked here.
	 */
	private String channelId;

	public CloseChannelRequestParams() {
	}

	CloseChannelRequestParams(Parcel in) {
		super(in);
		// Matches the single writeString in writeToParcel; a null channelId written there reads
		// back as null.
		channelId = in.readString();
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeString(channelId);
	}

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}
}
