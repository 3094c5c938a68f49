/*
 * Holds the default stage value of the order panel as a boxed Integer.
 */
package com.unionpay.mobile.android.views.order;

public final class OrderStates {
    /** No card chosen and no query running. */
    public static final Integer DEFAULT_STATE = 0;
}
