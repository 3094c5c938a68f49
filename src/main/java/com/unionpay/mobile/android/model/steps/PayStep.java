/*
 * An immutable page step result: ok or not, plus the error message to show.
 */
package com.unionpay.mobile.android.model.steps;

/**
 * State of a page step: complete, or the error to show.
 */
public final class PayStep {
    public final String errorMsg;
    private final boolean ok;

    public PayStep(boolean ok, String errorMsg) {
        this.ok = ok;
        this.errorMsg = errorMsg;
    }

    public boolean isOk() {
        return this.ok;
    }
}
