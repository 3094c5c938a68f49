/*
 * Calls confirm() on the owning PinPad whenever its view is clicked.
 */
package com.unionpay.tsmservice.widget;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
    final PinPad owner;

    ConfirmClickListener(PinPad pinPad) {
        owner = pinPad;
    }

    @Override
    public void onClick(View v) {
        owner.confirm();
    }
}
