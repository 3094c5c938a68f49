/*
 * Holds two mutable static ints for the order panel.
 */
package com.unionpay.mobile.android.views.order;

/**
 * Starting values a new PaymentState copies: the order panel starts in the default state.
 */
public final class OrderLayout {
    /**
     * DEFAULT_STATE unboxes to 0 when this class loads; either field can be reassigned at run
     * time.
     */
    public static int minWidth = OrderStates.DEFAULT_STATE;
    public static int minHeight = 0;
}
