/*
 * Click listener that forwards every click to the onConfirm method of the ResultView it was built
 * with.
 */
package com.unionpay.mobile.android.nocard.ui;

import android.view.View;

/**
 * Done button of the confirmation page.
 */
final class ConfirmClickListener implements View.OnClickListener {
    final ResultView page;

    ConfirmClickListener(ResultView page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        // The clicked View is not looked at, so the same listener can be set on several buttons of
        // one page.
        this.page.onConfirm();
    }
}
