/*
 * Click handler for a ResultPage entry that logs a pay_success_click_activity event formatted with
 * its code and action, then asks the outer page to open the stored value with an empty title.
 */
package com.unionpay.mobile.android.nocard.ui;

import android.view.View;

import com.unionpay.mobile.android.utils.Events;

final class RuleClickListener implements View.OnClickListener {
    final int code;
    final String action;
    final ResultPage.Entry owner;
    final String value;
    
    RuleClickListener(ResultPage.Entry owner, int code, String action, String value) {
        super();
        this.owner = owner;
        this.code = code;
        this.action = action;
        this.value = value;
    }
    
    @Override
    public final void onClick(View view) {
        ResultPage.logEventWithArgs(this.owner.outer.context, "pay_success_click_activity", Events.activityClickFormat, new Object[] {this.code, this.action});
        this.owner.outer.openAction("", this.value);
        return;
    }
}
