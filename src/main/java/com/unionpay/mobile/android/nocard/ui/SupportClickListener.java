/*
 * Click handler that logs a support-bank event for the owning NoCardPayView, then shows a page
 * built from a hint string and the model's card info.
 */
package com.unionpay.mobile.android.nocard.ui;

import android.view.View;

import com.unionpay.mobile.android.strings.UiStrings;

final class SupportClickListener implements View.OnClickListener {
    final NoCardPayView owner;

    SupportClickListener(NoCardPayView view) {
        owner = view;
    }

    @Override
    public final void onClick(View view) {
        // The event is reported before the page is shown.
        NoCardPayView.reportEvent(owner.context, "loginpay_support_bank");
        NoCardPayView payView = owner;
        payView.showPage(UiStrings.instance.hintNine, payView.model.cardInfo);
    }
}
