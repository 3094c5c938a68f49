/*
 * Click handler that dismisses the view it belongs to, then opens that view's bank page with the
 * JSON item given when the handler was built.
 */
package com.unionpay.mobile.android.nocard.ui;

import android.view.View;

import org.json.JSONObject;

final class BankItemClickListener implements View.OnClickListener {
    final BaseView owner;
    final JSONObject data;

    BankItemClickListener(BaseView view, JSONObject item) {
        owner = view;
        data = item;
    }

    @Override
    public final void onClick(View view) {
        owner.dismiss();
        owner.openPage(owner.model.bankPage, data);
    }
}
