/*
 * Keeps the seId string for every request parcel; a subclass must call super(in) and
 * super.writeToParcel before handling its own fields so both sides agree on the layout.
 */
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base of the TSM request objects: every request names its secure element by seId, written
 * first; a subclass writes its own fields after it.
 */
public abstract class RequestParams implements Parcelable {
	private String seId;

	protected RequestParams() {
	}

	protected RequestParams(Parcel in) {
		seId = in.readString();
	}

	public String getSeId() {
		return seId;
	}

	public void setSeId(String seId) {
		this.seId = seId;
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(seId);
	}
}
