/*
 * Success page that writes log lines under the "uppay" tag; Entry is an inner class tied to its
 * page.
 */
package com.unionpay.mobile.android.nocard.ui;

import android.content.Context;

import com.unionpay.mobile.android.utils.LogUtil;

/**
 * Success page of the payment, with its activity links (Entry).
 */
public class ResultPage extends BaseView {
    /** One activity link of the page. */
    final class Entry {
        /**
         * Keeps a reference to the enclosing page.
         */
        final ResultPage outer = ResultPage.this;
    }

    public ResultPage(Context context) {
        super(context);
    }

    /**
     * Only the event text is written; the Context is not used.
     */
    static void logEvent(Context context, String event) {
        LogUtil.log("uppay", event);
    }

    static void logEventWithArgs(Context context, String event, String format, Object[] args) {
        // The formatted text follows the event after one space: event "pay", format "%d items" and
        // args {3} give "pay 3 items".
        LogUtil.log("uppay", event + " " + String.format(format, args));
    }
}
