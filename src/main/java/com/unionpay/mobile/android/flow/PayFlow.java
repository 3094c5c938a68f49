/*
 * Shows a payment's steps as one TextView each and tells which step is current. build turns each
 * JSON entry into a row with its label, getCurrentStep scans the same array on every call, and
 * refresh redraws the rows before passing the current step to the callback. The array is kept as
 * given, so changes its owner makes show on the next refresh or query.
 */
package com.unionpay.mobile.android.flow;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.unionpay.mobile.android.utils.JsonUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The steps of a payment, one row each, from a JSON list of {"label", "url", "status"}. The
 * current step is the first one whose status is not "done".
 */
public final class PayFlow extends LinearLayout {
    public interface Callback {
        void onStatusChange(PayStep payStep);
    }

    public static final class PayStep {
        public final String url;
        final String label;
        final String status;

        PayStep(JSONObject json) {
            this.url = JsonUtil.getString(json, "url");
            this.label = JsonUtil.getString(json, "label");
            this.status = JsonUtil.getString(json, "status");
        }

        /** The step's request went through, so its url continues the payment. */
        public boolean isSuccess() {
            return "success".equals(this.status);
        }
    }

    private final JSONArray steps;
    private final Callback callback;
    private final String id;

    public PayFlow(Context context, JSONArray steps, Callback callback, String id) {
        super(context);
        // A null array becomes an empty one, so the loops below need no null check.
        this.steps = steps != null ? steps : new JSONArray();
        this.callback = callback;
        this.id = id;
        build();
    }

    private void build() {
        // Clears the old rows first, so refresh never doubles the list.
        removeAllViews();
        for (int i = 0; i < this.steps.length(); i++) {
            TextView row = new TextView(getContext());
            row.setText(new PayStep(this.steps.optJSONObject(i)).label);
            addView(row);
        }
    }

    /** The first step not done; a step without url when all are done. */
    public PayStep getCurrentStep() {
        for (int i = 0; i < this.steps.length(); i++) {
            JSONObject step = this.steps.optJSONObject(i);
            // Only "done" is skipped: statuses ["done", "success", "pending"] give the second
            // step, even though that step counts as success.
            if (!"done".equals(JsonUtil.getString(step, "status"))) {
                // A new PayStep is made on every call, so two results match in content, not as the
                // same object.
                return new PayStep(step);
            }
        }
        // With every step done, the step is built from null rather than from an entry.
        return new PayStep(null);
    }

    /** True while a step is left to run. */
    public boolean isBusy() {
        return getCurrentStep().url.length() > 0;
    }

    /** Rebuilds the rows and tells the callback the current step. */
    public void refresh() {
        build();
        if (this.callback != null) {
            this.callback.onStatusChange(getCurrentStep());
        }
    }
}
