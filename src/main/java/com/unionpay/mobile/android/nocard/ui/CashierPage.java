/*
 * Screen page that only passes its Context up to BaseView; all of its behaviour comes from there.
 */
package com.unionpay.mobile.android.nocard.ui;

import android.content.Context;

/** Cashier page: pay hands over to the processing status and leaves. */
public class CashierPage extends BaseView {
    public CashierPage(Context context) {
        super(context);
    }
}
