/*
 * Builds a vertical page whose stage line sits above its status line, and keeps the page's session
 * in a PaymentState. That state is shared with a hosting PayActivity when it holds one, and is
 * otherwise created fresh. Every submit path (submitPage, reload, handleAction, updatePanel) goes
 * through submit. submit sets loading and runs a QueryTask on a new thread. The reply returns on
 * the main looper to onReply, which clears loading and fills the status line. Form checks,
 * clearing and selection marking all walk the view tree depth-first from this layout.
 */
package com.unionpay.mobile.android.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.unionpay.mobile.android.form.check.PayStep;
import com.unionpay.mobile.android.model.Marker2;
import com.unionpay.mobile.android.model.PaymentState;
import com.unionpay.mobile.android.model.TextItem;
import com.unionpay.mobile.android.task.service.remote.PayService;
import com.unionpay.mobile.android.utils.JsonUtil;
import com.unionpay.mobile.android.utils.LogUtil;
import com.unionpay.uppay.PayActivity;

import java.util.HashMap;

/**
 * A page of the card plugin: a form of inputs and tagged choices, a status line and a stage line.
 * Submitting queries the order through the pay service on a worker thread; the reply comes back to
 * pluginHost as message 0.
 */
public class PluginPage extends LinearLayout {
    /** Line for a status or an error. */
    static final class StatusView extends TextView {
        StatusView(Context context) {
            super(context);
        }

        void setStatus(String status) {
            setText(status);
        }
    }

    /** Line naming the stage the page's request is at. */
    static final class StageView extends TextView {
        StageView(Context context) {
            super(context);
        }

        void setStage(String stage) {
            setText(stage);
        }
    }

    /** An extra step of the page: done, or the text saying what is missing. */
    static final class Step {
        boolean done;
        String info;

        boolean isDone() {
            return done;
        }

        String getInfo() {
            return info;
        }
    }

    /** Where the page's request goes: the chosen target, or the alternate one. */
    static final class Info {
        boolean useAlternate;
        String alternate;
        final HashMap<String, String> choices = new HashMap<String, String>();
        String choiceKey;
    }

    /** Checks the form: every input filled, or the first empty one's hint as the error. */
    final class StepController {
        /**
         * Starts as done with empty text, so getCurrentStep before any prepare reports the form as
         * complete.
         */
        private com.unionpay.mobile.android.model.steps.PayStep current = new com.unionpay.mobile.android.model.steps.PayStep(true, "");

        void prepare() {
            // Takes the first empty input in depth-first order. If the first input is filled and
            // the second is empty with hint "Card number", the step is not done and its info is
            // "Card number". An empty input with no hint gives "".
            EditText empty = findEmptyInput(PluginPage.this);
            current = new com.unionpay.mobile.android.model.steps.PayStep(empty == null,
                    empty == null || empty.getHint() == null ? "" : empty.getHint().toString());
        }

        com.unionpay.mobile.android.model.steps.PayStep getCurrentStep() {
            return current;
        }
    }

    /** The request of the page and its user protocol. */
    final class PluginTask {
        void reset() {
            statusView.setStatus("");
        }

        /** Valid once the session has request params; otherwise the session's error message. */
        PayStep getPayStep() {
            // A null map and an empty map both count as invalid.
            boolean valid = state.params != null && !state.params.isEmpty();
            return new PayStep(valid, valid ? "" : state.errorMessage);
        }

        String getProtocolTitle() {
            // JsonUtil gives "" when configJson is null or the key is missing, so callers never
            // see null here.
            return JsonUtil.getString(state.configJson, "protocol_title");
        }

        String getProtocolUrl() {
            return JsonUtil.getString(state.configJson, "protocol_url");
        }
    }

    /** Takes the focus off the inputs before the keyboard is hidden. */
    final class InputHelper {
        void reset() {
            // findFocus on this layout returns the focused descendant, or null when focus is
            // outside the page.
            View focused = findFocus();
            if (focused != null) {
                focused.clearFocus();
            }
        }

        void prepare() {
            reset();
        }
    }

    final Context context;
    final Context activity;
    final Marker2 marker;
    final PaymentState state;
    String pageName = "";
    String selectedTag;
    boolean loading;
    final StatusView statusView;
    final StageView stageView;
    final StepController controller = new StepController();
    final PluginTask pluginTask = new PluginTask();
    final InputHelper pageHelper = new InputHelper();
    /**
     * Same instance as pageHelper, so a reset through either clears the same focus.
     */
    final InputHelper keyboardHelper = pageHelper;
    final Info info = new Info();
    Step secondStep;
    Step thirdStep;
    /**
     * Built on the main looper, so a message sent from a worker thread runs onReply on the UI
     * thread. message.obj must be a Bundle or null, or the cast in the callback throws.
     */
    final Handler pluginHost;

    public PluginPage(Context context, Marker2 marker) {
        super(context);
        setOrientation(VERTICAL);
        this.context = context;
        // context and activity always hold the same object.
        this.activity = context;
        this.marker = marker;
        // The shared state is found only inside a PayActivity that stores an object under the
        // PaymentState class's toString key. Otherwise the page gets a state of its own that no
        // other page sees, and a non-PaymentState under that key makes the cast throw.
        Object shared = context instanceof PayActivity ? ((PayActivity) context).findObject(PaymentState.class.toString()) : null;
        this.state = shared != null ? (PaymentState) shared : new PaymentState();
        this.statusView = new StatusView(context);
        this.stageView = new StageView(context);
        addView(this.stageView);
        addView(this.statusView);
        this.pluginHost = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                onReply((Bundle) message.obj);
                return true;
            }
        });
    }

    /** The pay service of the hosting activity; none outside one. */
    public PayService getPaymentView() {
        return null;
    }

    /** A query reply: none is an error, else its "msg" is shown. */
    void onReply(Bundle reply) {
        // loading is cleared before anything else, so isLoading and isLocked report false after
        // any reply, including a null one.
        this.loading = false;
        if (reply == null) {
            // A null reply shows the session's stored error message rather than reply text.
            showError(this.state.errorMessage);
        } else {
            this.statusView.setStatus(reply.getString("msg"));
        }
    }

    String getSessionId() {
        return this.state.sessionId;
    }

    /** The pay service's answer to key for the session's order; none without a service. */
    Bundle loadBundle(String key, HashMap params) {
        PayService service = getPaymentView();
        // Passes both the session's own params and the caller's params along with the session's
        // order id.
        return service == null ? null
                : service.queryOrder(new TextItem(0, key, key, "", 2), this.state.orderId, this.state.params, params, this.state.errorMessage);
    }

    boolean isLoading() {
        return this.loading;
    }

    /** Locked while its request runs. */
    boolean isLocked() {
        return this.loading;
    }

    void showError(String message) {
        this.statusView.setStatus(message);
    }

    void clearError() {
        this.statusView.setStatus("");
    }

    void clearInput() {
        clearInputs(this);
    }

    void resetSelection() {
        this.selectedTag = null;
        refreshSelection(this);
    }

    void updateTagValue(String tag, String value) {
        this.state.tag = tag;
        this.state.statusText = value;
    }

    void openUrl(String title, String url) {
        // A null or empty url does nothing; no activity is started.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).putExtra(Intent.EXTRA_TITLE, title);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or Android refuses the start.
        if (!(this.context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        this.context.startActivity(intent);
    }

    static void logEvent(Context context, String event) {
        // Written at debug level under the tag "uppay".
        LogUtil.log("uppay", event);
    }

    static HashMap<String, String> getExtras(PluginPage page) {
        // Always a new map, so the worker thread's extras and the session's params cannot change
        // each other.
        return page.state.params != null ? new HashMap<String, String>(page.state.params) : new HashMap<String, String>();
    }

    /** Queries the order for target on a worker thread; without a pay service the message is shown. */
    static void submit(PluginPage page, String target, String message, HashMap<String, String> extras) {
        PayService service = page.getPaymentView();
        // Without a service the message becomes the status text and loading is left unchanged.
        if (service == null) {
            page.showError(message);
            return;
        }
        // Set before the thread starts so the page reports locked for the whole request; onReply
        // clears it.
        page.loading = true;
        new Thread(new QueryTask(page, service, new TextItem(0, target, target, message, 2), page.state.orderId, extras)).start();
    }

    static void submitPage(PluginPage page) {
        // The target is state.tag. handleAction(page, "pay", "1") first sets tag "pay" and
        // statusText "1", then submits with target "pay" and an empty message.
        submit(page, page.state.tag, "", getExtras(page));
    }

    static void reload(PluginPage page) {
        submitPage(page);
    }

    static void handleAction(PluginPage page, String action, String value) {
        page.updateTagValue(action, value);
        submitPage(page);
    }

    /** The view whose tag is the selected one is marked selected, the others not. */
    static void refreshSelection(PluginPage page) {
        // With selectedTag null, as after resetSelection, every String-tagged view is deselected,
        // since equals(null) is false.
        markSelected(page, page.selectedTag);
    }

    /** The text of the page's first input. */
    static String getPanelValue(PluginPage page) {
        EditText input = findInput(page);
        return input == null ? "" : input.getText().toString();
    }

    static void updatePanel(PluginPage page, String value) {
        // Unlike submitPage, the given value is the target and state.tag is ignored.
        submit(page, value, "", getExtras(page));
    }

    private static void markSelected(ViewGroup group, String tag) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Views whose tag is not a String keep their selection state as it is.
            if (child.getTag() instanceof String) {
                child.setSelected(child.getTag().equals(tag));
            }
            // A group with a String tag is both marked and searched, so nested tagged views are
            // reached too.
            if (child instanceof ViewGroup) {
                markSelected((ViewGroup) child, tag);
            }
        }
    }

    private static void clearInputs(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Only EditText contents are cleared; other views and their tags are left alone.
            if (child instanceof EditText) {
                ((EditText) child).setText("");
            } else if (child instanceof ViewGroup) {
                clearInputs((ViewGroup) child);
            }
        }
    }

    private static EditText findInput(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Depth-first: an input nested inside an earlier child is found before a later sibling
            // input.
            EditText found = child instanceof EditText ? (EditText) child
                    : child instanceof ViewGroup ? findInput((ViewGroup) child) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static EditText findEmptyInput(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Only length zero counts as empty, so an input holding just spaces passes, unlike
            // StringUtil.isEmpty.
            EditText found = child instanceof EditText ? (((EditText) child).length() == 0 ? (EditText) child : null)
                    : child instanceof ViewGroup ? findEmptyInput((ViewGroup) child) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
