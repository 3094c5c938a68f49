/*
 * Panel that runs an order query and then lists its records. startQuery stores the theme and
 * validity in the shared state, shows the hint and arms a single 30-second timeout on timer.
 * finishQuery cancels that timeout and, only while the stage in state.minWidth is STATUS_QUERY,
 * moves the stage to STATUS_LIST and posts one message to records so the list gets rebuilt.
 * stopTimer clears both handlers, so no timeout and no rebuild can arrive after the panel stops.
 */
package com.unionpay.mobile.android.nocard.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.unionpay.mobile.android.model.Option;
import com.unionpay.mobile.android.strings.UiStrings;
import com.unionpay.mobile.android.views.order.OrderStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Page with the order records of the session's card entries. A query runs with a status hint and
 * a timeout (TimeoutMessageCallback); when it finishes, the records are rebuilt from
 * PaymentState.pendingItems (RecordsMessageCallback).
 */
public class OrderPanel extends BaseView {
    /** How long a query may run before the timeout callback looks at it. */
    static final long QUERY_TIMEOUT = 30000;

    /** One line summing up the records. */
    static final class SummaryView extends TextView {
        SummaryView(Context context) {
            super(context);
        }

        void setSummary(String summary) {
            setText(summary);
        }
    }

    /**
     * Rows for the list, each built by toMap; clearItems empties it.
     */
    final List<Map> mapItems = new ArrayList<Map>();
    final SummaryView summaryView;
    final TextView emptyView;
    /**
     * Text for the query dialog, read once in the constructor.
     */
    String dialogContent;
    /**
     * Posts the rebuild of the records to RecordsMessageCallback on the main thread.
     */
    final Handler records;

    public OrderPanel(Context context) {
        super(context);
        // Both handlers use the main looper, so their callbacks run on the UI thread even when the
        // messages are sent from another thread.
        this.timer = new Handler(Looper.getMainLooper(), new TimeoutMessageCallback(this));
        this.records = new Handler(Looper.getMainLooper(), new RecordsMessageCallback(this));
        this.summaryView = new SummaryView(context);
        this.summaryView.setVisibility(View.GONE);
        this.emptyView = new TextView(context);
        // Falls back to an empty hint when no string set has been installed yet.
        this.dialogContent = UiStrings.instance != null ? UiStrings.instance.queryHint : "";
    }

    /** Title, number and category of an entry under text1, text2 and text3. */
    static Map toMap(Option option) {
        // text1 holds the icon URL, text2 the title and text3 the subtitle of the option, all
        // under fixed keys for the list rows.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("text1", option.getIconUrl());
        map.put("text2", option.getTitle());
        map.put("text3", option.getSubtitle());
        return map;
    }

    /**
     * Starts the query again with the theme and validity already in the state, so only the status
     * hint and the timeout are renewed.
     */
    static void handleBankQuery(OrderPanel panel) {
        panel.startQuery(UiStrings.instance.queryHint, panel.state.theme, panel.state.isValid);
    }

    /**
     * With no rows left, the summary is hidden and the empty view is shown in its place.
     */
    void clearItems() {
        this.mapItems.clear();
        this.summaryView.setVisibility(View.GONE);
        this.emptyView.setVisibility(View.VISIBLE);
    }

    void startQuery(String hint, String theme, boolean valid) {
        this.state.theme = theme;
        this.state.isValid = valid;
        this.controller.setStatus(hint);
        // Any earlier timeout is dropped first, so only one is pending; calling this again 20 s
        // into a query gives the new query a full 30 s.
        this.timer.removeCallbacksAndMessages(null);
        this.timer.sendEmptyMessageDelayed(0, QUERY_TIMEOUT);
    }

    /** Ends a running query; its records are then listed. */
    void finishQuery() {
        // The timeout is cancelled before anything else so it cannot fire after the query has
        // ended.
        this.timer.removeCallbacksAndMessages(null);
        this.controller.hideLoading();
        // The records are rebuilt only on the move from STATUS_QUERY to STATUS_LIST; a second call
        // finds STATUS_LIST and sends nothing.
        if (this.state.minWidth == OrderStatus.STATUS_QUERY.intValue()) {
            this.state.minWidth = OrderStatus.STATUS_LIST;
            this.records.sendEmptyMessage(0);
        }
    }

    @Override
    void stopTimer() {
        // Also drops a records rebuild that is still queued, so the list does not change after the
        // page stops.
        super.stopTimer();
        this.records.removeCallbacksAndMessages(null);
    }
}
