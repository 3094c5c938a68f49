/*
 * Plugin page that drives an order. The static helpers set loading, start a PluginInvokeRunnable
 * on a new thread and, for submitOrder only, post timeout message 2006 to timeoutHandler after 60
 * s. Replies posted to handler come back as Bundles to onReply. The result helpers clear loading
 * and mark the session tag as "success", "fail" or "timeout".
 */
package com.unionpay.mobile.android.task;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.unionpay.mobile.android.model.Marker2;
import com.unionpay.mobile.android.utils.JsonUtil;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Plugin page that drives an order: plugin calls run on a worker thread (PluginInvokeRunnable);
 * results and the timeout (2004, 2006) go to ResultMessageHandler.
 */
public class PluginController extends PluginPage {
    /** How long an order may wait for its result. */
    static final long RESULT_TIMEOUT = 60000;

    final Handler timeoutHandler = new Handler(Looper.getMainLooper(), new ResultMessageHandler(this));
    /**
     * Main-thread handler whose messages must carry a Bundle in obj, since the cast fails for any
     * other type.
     */
    final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            onReply((Bundle) message.obj);
            return true;
        }
    });
    /**
     * Starts as this page, so getSessionId reads this page's session id until another page is
     * assigned.
     */
    PluginPage cardView = this;
    boolean hasThrown;

    public PluginController(Context context, Marker2 marker) {
        super(context, marker);
    }

    Bundle invoke(String method, HashMap params) {
        return loadBundle(method, params);
    }

    /** Opens the page the params name under "url". */
    void openPage(HashMap<String, String> params) {
        if (params != null) {
            openUrl(this.pageName, params.get("url"));
        }
    }

    static void submitOrder(PluginController controller) {
        controller.loading = true;
        // The extras are built on the calling thread before the worker starts, so the worker gets
        // a finished map.
        new Thread(new PluginInvokeRunnable(controller, "submitOrder", getExtras(controller))).start();
        // Only order submission arms the 60-second timeout; sendAction runs without one.
        controller.timeoutHandler.sendEmptyMessageDelayed(2006, RESULT_TIMEOUT);
    }

    static void sendAction(PluginController controller, String action, String value) {
        HashMap<String, String> params = getExtras(controller);
        params.put("value", value);
        controller.loading = true;
        // No timeout is posted here, so loading stays true until a result helper clears it.
        new Thread(new PluginInvokeRunnable(controller, action, params)).start();
    }

    static void selectTag(PluginController controller) {
        refreshSelection(controller);
    }

    static void refreshCard(PluginController controller) {
        submitPage(controller);
    }

    /** A reply is valid when its "resp" is "00". */
    static boolean isValidResponse(JSONObject json) {
        // Stricter than ResultUtils.parseErrorCode: an empty "resp" counts as invalid here, while
        // that method treats it as success.
        return "00".equals(JsonUtil.getString(json, "resp"));
    }

    static void onQuerySuccess(PluginController controller, String message, String sessionId) {
        controller.loading = false;
        // The new session id is stored before the tag is marked, so later requests use it.
        controller.state.sessionId = sessionId;
        controller.updateTagValue(controller.state.tag, "success");
        controller.statusView.setStatus(message);
    }

    static String getSessionId(PluginController controller) {
        return controller.cardView.getSessionId();
    }

    static void showTagError(PluginController controller, String tag) {
        controller.loading = false;
        // The shown error text is the one already in state.errorMessage, for example as
        // ResultUtils.parseErrorCode left it.
        controller.updateTagValue(tag, "fail");
        controller.showError(controller.state.errorMessage);
    }

    static void showResponseError(PluginController controller, String tag) {
        showTagError(controller, tag);
    }

    static void handleFailure(PluginController controller, String tag) {
        showTagError(controller, tag);
    }

    static void handleTimeout(PluginController controller, String tag) {
        controller.loading = false;
        // Unlike showTagError, a timeout only marks the tag and shows no error.
        controller.updateTagValue(tag, "timeout");
    }

    /** Ends the plugin as failed. */
    static void finishFlow(PluginController controller) {
        controller.state.pluginHost.resultJson = "fail";
        // The page is finished only when activity really is an Activity; otherwise just the result
        // text is set.
        if (controller.activity instanceof Activity) {
            ((Activity) controller.activity).finish();
        }
    }
}
