/*
 * Subclasses pair a fixed key, given at construction, with fetchValue, which supplies the current
 * value.
 */
package com.umeng.commonsdk.statistics.identity;

/**
 * One device id under its key ("idmd5", "umtt4", ...); fetchValue reads it, null when unknown.
 */
public abstract class IdProvider {
	private final String key;

	public IdProvider(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}

	public abstract String fetchValue();
}
