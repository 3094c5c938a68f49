/*
 * Panel of the order query that only passes its Context up to BaseView.
 */
package com.unionpay.mobile.android.nocard.ui;

import android.content.Context;

/** Panel of the order query with its dialogs. */
public class QueryPanel extends BaseView {
    public QueryPanel(Context context) {
        super(context);
    }
}
