package com.unionpay.mobile.android.utils;

/**
 * Formats of the logged plugin events.
 */
public final class Events {
    /** Activity link click on the success page: the link's code, then its action. */
    public static final String activityClickFormat = "code=%d,action=%s";
}
