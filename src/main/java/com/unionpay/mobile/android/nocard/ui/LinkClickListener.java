/*
 * Click handler that asks its NoCardPayView to open an action titled with the shared account-pay
 * label, passing the key it was built with; NoCardPayView builds it from the icon view's text.
 */
package com.unionpay.mobile.android.nocard.ui;

import android.view.View;

import com.unionpay.mobile.android.strings.UiStrings;

final class LinkClickListener implements View.OnClickListener {
    final NoCardPayView owner;
    final String key;
    
    LinkClickListener(NoCardPayView owner, String key) {
        super();
        this.owner = owner;
        this.key = key;
    }
    
    @Override
    public final void onClick(View view) {
        this.owner.openAction(UiStrings.instance.understandAccountPayLabel, this.key);
        return;
    }
}
