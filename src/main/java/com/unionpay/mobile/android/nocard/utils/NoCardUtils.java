/*
 * Derives the card state of a payment from whether a card number has been entered.
 */
package com.unionpay.mobile.android.nocard.utils;

import android.content.Context;
import android.text.TextUtils;

import com.unionpay.mobile.android.model.PaymentState;
import com.unionpay.mobile.android.views.order.OrderStates;

public final class NoCardUtils {
    /** DEFAULT_STATE while no card number is entered, 1 once there is one. */
    public static int checkCard(Context context, PaymentState state) {
        // TextUtils.isEmpty treats both null and "" as no card number.
        return TextUtils.isEmpty(state.cardNumber) ? OrderStates.DEFAULT_STATE : 1;
    }
}
