/*
 * Click handler whose only action is to dismiss the ClosableView passed to its constructor.
 */
package com.unionpay.mobile.android.nocard.ui;

import android.view.View;

final class CloseClickListener2 implements View.OnClickListener {
    final ClosableView owner;

    CloseClickListener2(ClosableView view) {
        owner = view;
    }

    @Override
    public final void onClick(View view) {
        owner.dismiss();
    }
}
