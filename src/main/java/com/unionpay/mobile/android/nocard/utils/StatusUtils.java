/*
 * Reads the order panel's stage from the payment state; OrderPanel.finishQuery moves it from
 * STATUS_QUERY to STATUS_LIST.
 */
package com.unionpay.mobile.android.nocard.utils;

import android.content.Context;

import com.unionpay.mobile.android.model.PaymentState;

public final class StatusUtils {
    /** The order panel's current stage (an OrderStatus value). */
    public static int checkStatus(Context context, PaymentState state) {
        return state.minWidth;
    }
}
