/*
 * Fills the inherited UiStrings fields with the English texts used whenever this set is the one in
 * UiStrings.instance.
 */
package com.unionpay.mobile.android.strings;

/**
 * String set for every locale other than Chinese.
 */
public final class DefaultUiStrings extends UiStrings {
	public DefaultUiStrings() {
		exitTitle = "Notice";
		exitMessage = "Quit the payment?";
		confirmLabel = "OK";
		cancelLabel = "Cancel";
		noCardPayTitle = "Pay without card";
		payButtonText = "Pay";
		queryHint = "Querying, please wait...";
		doneButtonText = "Done";
	}
}
