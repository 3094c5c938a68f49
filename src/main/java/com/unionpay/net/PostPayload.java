/*
 * Holds the data for one POST request: a tag, an optional header map and a body stored as bytes.
 */
package com.unionpay.net;

import com.unionpay.utils.PayLog;

import java.util.HashMap;

public final class PostPayload {

	public PostPayload(String tag) {
		this.tag = tag;
		// Headers start as null and nothing in this class sets them, so callers of getHeaders must
		// handle null.
		headers = null;
		payload = null;
	}
	
	public final int getMode() {
		return mode;
	}
	
	public final void setPayload(String aPayload) {
		PayLog.log("uppay", "encrypt postData: " + aPayload);
		// A null argument leaves any earlier payload in place. Otherwise the string is encoded
		// with the platform default charset.
		if (null != aPayload) {
			payload = aPayload.getBytes();
		}
	}
	
	public final HashMap getHeaders() {
		return headers;
	}
	
	public final String getTag() {
		return tag;
	}
	
	public final byte[] getPayload() {
		return payload;
	}

	/**
	 * Always 1, since no method here changes it.
	 */
	private int mode = 1;
	private String tag;
	private HashMap headers;
	private byte[] payload;
}
