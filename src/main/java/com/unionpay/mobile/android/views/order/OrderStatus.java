/*
 * Numbers the order panel's query stages as boxed Integers.
 */
package com.unionpay.mobile.android.views.order;

/**
 * Stages of the order panel's record query, kept in PaymentState.minWidth.
 */
public final class OrderStatus {
    /**
     * The values 1 to 3 stay distinct from OrderStates.DEFAULT_STATE, which is 0.
     */
    public static final Integer STATUS_LIST = 1;
    public static final Integer STATUS_QUERY = 2;
    public static final Integer STATUS_RETRY = 3;
}
