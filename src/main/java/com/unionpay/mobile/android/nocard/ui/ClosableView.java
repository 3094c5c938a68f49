/*
 * Page that only passes its Context up to BaseView; it adds no members of its own.
 */
package com.unionpay.mobile.android.nocard.ui;

import android.content.Context;

/** A page that can be taken off the screen. */
public class ClosableView extends BaseView {
    public ClosableView(Context context) {
        super(context);
    }
}
