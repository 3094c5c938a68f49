/*
 * Handles each key press on the PIN pad: it vibrates once for 100 ms when enabled, then uses the
 * view id to confirm (10), delete the last digit (20) or append the id itself as a digit. The
 * owner's pinLength follows these edits, and pinLengthListener hears the new length after each
 * delete or append key.
 */
package com.unionpay.tsmservice.widget;

import android.view.View;

final class KeyClickListener implements View.OnClickListener {
    final PinPad owner;

    KeyClickListener(PinPad pinPad) {
        this.owner = pinPad;
    }

    @Override
    public void onClick(View v) {
        if (this.owner.vibrateEnabled) {
            this.owner.vibrator.vibrate(new long[] {0L, 100L}, -1);
        }

        int keyCode = v.getId();
        if (keyCode == 10) {
            this.owner.confirm();
        } else {
            if (keyCode == 20) {
                if (this.owner.pinLength > 0) {
                    PinPad.deleteDigit();
                    --this.owner.pinLength;
                }
            } else {
                // At six digits further digit keys are ignored, and the listener is not notified;
                // for example, from length 5 a press on id 3 appends "3" and reports 6.
                if (this.owner.pinLength == 6) {
                    return;
                }

                PinPad.appendDigit(Integer.toString(keyCode));
                ++this.owner.pinLength;
            }

            if (this.owner.pinLengthListener != null) {
                this.owner.pinLengthListener.onPinLengthChanged(this.owner.pinLength);
            }
        }
    }
}
