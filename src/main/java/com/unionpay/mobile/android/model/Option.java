/*
 * Declares read-only text accessors, including an icon URL, for a selectable option; PaymentState
 * keeps a static list of pending ones.
 */
package com.unionpay.mobile.android.model;

public abstract interface Option {
	public abstract String getTitle();
	
	public abstract String getSubtitle();
	
	public abstract String getIconUrl();

	public abstract String getDescription();
	
	public abstract String getDisplayLabel();
}
