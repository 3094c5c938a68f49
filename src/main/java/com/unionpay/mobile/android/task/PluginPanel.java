/*
 * Extends the plugin page with a payment path. continueAutoNext takes the PayStep message and the
 * session params as JSON, and hands both with this panel's main-thread handler to the pay service.
 * If there is no service, the message is shown instead. sendAction sets loading and starts a
 * BundleLoadTask thread with a copy of the params. Both this handler and the inherited pluginHost
 * route replies to onReply, which clears loading.
 */
package com.unionpay.mobile.android.task;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.unionpay.mobile.android.model.Marker2;
import com.unionpay.mobile.android.strings.UiStrings;
import com.unionpay.mobile.android.task.service.remote.PayService;

import org.json.JSONObject;

/**
 * Plugin page that pays: its next step checks the required confirmations, then starts the payment
 * through the pay service. Actions load their bundle on a worker thread (BundleLoadTask).
 */
public class PluginPanel extends PluginPage {
    /** A confirmation the step needs: accepted, or the message saying so. */
    static final class Requirement {
        boolean accepted;
        String message;

        boolean getDisplayLabel() {
            return accepted;
        }

        String getIconUrl() {
            return message;
        }
    }

    /** The page's user protocol. */
    final class ProtocolInfo {
        String getUrl() {
            return pluginTask.getProtocolUrl();
        }

        String getTitle() {
            return pluginTask.getProtocolTitle();
        }
    }

    Requirement primaryOption;
    Requirement secondaryOption;
    boolean isAutoNext;
    final ProtocolInfo protocolInfo = new ProtocolInfo();
    /**
     * A second main-looper handler, separate from pluginHost, which the pay service receives in
     * submitPayment; its obj must be a Bundle or null.
     */
    final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            onReply((Bundle) message.obj);
            return true;
        }
    });

    public PluginPanel(Context context, Marker2 marker) {
        super(context, marker);
    }

    /** The session's request params as JSON text. */
    String buildParams() {
        // Params {"a": "1"} give the text {"a":"1"}; a null map gives "{}".
        return this.state.params == null ? "{}" : new JSONObject(this.state.params).toString();
    }

    void submitPayment(String message, String params) {
        PayService service = getPaymentView();
        if (service == null) {
            showError(message);
            return;
        }
        service.startPayment(this.handler, message, params);
    }

    void finish() {
        // Only an Activity context can be finished; any other context makes this do nothing.
        if (this.activity instanceof Activity) {
            ((Activity) this.activity).finish();
        }
    }

    static void submitCard(PluginPanel panel) {
        submitPage(panel);
    }

    static void sendAction(PluginPanel panel, String action, String value) {
        panel.updateTagValue(action, value);
        // Set before the thread starts so the panel reads as locked while the bundle loads.
        panel.loading = true;
        new Thread(new BundleLoadTask(panel, action, getExtras(panel))).start();
    }

    static void refreshState(PluginPanel panel) {
        refreshSelection(panel);
    }

    static void markApplying(PluginPanel panel) {
        panel.loading = true;
        // Marks the panel as loading without starting any request; the stage line shows the
        // applying text.
        panel.stageView.setStage(UiStrings.APPLYING);
    }

    static void continueAutoNext(PluginPanel panel) {
        // With valid params the message is "" and the params go as JSON; with none, the session's
        // error message is passed along, or shown if there is no service.
        panel.submitPayment(panel.pluginTask.getPayStep().message, panel.buildParams());
    }
}
