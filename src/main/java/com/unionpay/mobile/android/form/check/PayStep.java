/*
 * An immutable check result: whether the form may be sent, and the message to show when it may
 * not.
 */
package com.unionpay.mobile.android.form.check;

/**
 * Check of a form before it is sent: valid, or the message to show.
 */
public final class PayStep {
    public final String message;
    private final boolean valid;

    public PayStep(boolean valid, String message) {
        this.valid = valid;
        this.message = message;
    }

    public boolean isValid() {
        return this.valid;
    }
}
