/*
 * Forwards the popup window's dismissal to the owning PinPad's dismissCallback, and does nothing
 * when no callback is set.
 */
package com.unionpay.tsmservice.widget;

import android.widget.PopupWindow;

final class DismissListener implements PopupWindow.OnDismissListener {
    final PinPad owner;

    DismissListener(PinPad pinPad) {
        owner = pinPad;
    }

    @Override
    public void onDismiss() {
        if (null != owner.dismissCallback) {
            owner.dismissCallback.onDismiss();
        }
    }
}
