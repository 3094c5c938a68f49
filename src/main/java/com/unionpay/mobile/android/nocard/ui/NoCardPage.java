/*
 * Page of the no-card flow that only passes its Context up to BaseView.
 */
package com.unionpay.mobile.android.nocard.ui;

import android.content.Context;

/** Page of the no-card flow with a timer. */
public class NoCardPage extends BaseView {
    public NoCardPage(Context context) {
        super(context);
    }
}
