/*
 * Common frame of the plugin's pages. Each page reads and writes the session's PaymentState shared
 * through its PayActivity, copying titles and card info into its Model when built. initLayout
 * builds in a fixed order: the container, the subclass content, the full-size layout with title
 * bar, container and content area, then the subclass layout. Navigation goes through switchTo for
 * another page and close for leaving, which stops timers first; dialogs the page opens are kept in
 * a stack so the newest can be closed.
 */
package com.unionpay.mobile.android.nocard.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unionpay.mobile.android.display.DisplayDimens;
import com.unionpay.mobile.android.drawable.DrawableCache;
import com.unionpay.mobile.android.model.PaymentState;
import com.unionpay.mobile.android.utils.ColorUtils;
import com.unionpay.mobile.android.utils.JsonUtil;
import com.unionpay.uppay.PayActivity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Base of the plugin's pages. A page shares the session's PaymentState with its PayActivity
 * (a fresh one outside it), builds its layout in steps the subclasses fill (addContent,
 * buildLayout, initTitle), and moves the session on through switchTo and close.
 */
public abstract class BaseView extends RelativeLayout implements JsonCallback {
    /** Values a page reads from the session. */
    static final class Model {
        /**
         * Set from the session title and by setTitle; UrlHandler passes it as the viewer title.
         */
        String pageTitle;
        /**
         * Title passed with links opened by loadUrl.
         */
        String webTitle;
        String confirmTitle;
        JSONObject cardInfo;
        /** Page a chosen bank opens: the no-card pay page. */
        int bankPage = 12;
    }

    /** Status line of the page: shows a processing text and hides it again. */
    final class Controller {
        private TextView status;

        void setStatus(String text) {
            // The status view is made on first use and pinned to the bottom of this page.
            if (status == null) {
                status = new TextView(context);
                status.setGravity(Gravity.CENTER);
                LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                addView(status, params);
            }
            status.setText(text);
            status.setVisibility(VISIBLE);
        }

        void hideLoading() {
            // Before any setStatus there is no view, so this does nothing.
            if (status != null) {
                status.setVisibility(GONE);
            }
        }
    }

    /** Keeps the page that receives the session's replies. */
    static final class Presenter {
        /**
         * Holds one page at a time; attach replaces the previous one.
         */
        JsonCallback current;

        void attach(JsonCallback page) {
            current = page;
        }
    }

    /** Hands a step's url on: the page shows it. */
    final class UrlHandler {
        void process(String url) {
            // openAction ignores a null or empty url.
            openAction(model.pageTitle, url);
        }
    }

    /** Confirmation bar: a title, a message and two buttons. */
    final class ButtonBar extends LinearLayout {
        final TextView title;
        final TextView message;
        final TextView confirm;
        final TextView cancel;

        ButtonBar(Context context) {
            super(context);
            // Views go title, message, confirm, cancel from top to bottom; the bar stays hidden
            // until setButtonTexts.
            setOrientation(VERTICAL);
            title = add(context);
            message = add(context);
            confirm = add(context);
            cancel = add(context);
            setVisibility(GONE);
        }

        private TextView add(Context context) {
            TextView view = new TextView(context);
            view.setGravity(Gravity.CENTER);
            addView(view);
            return view;
        }

        void setButtons(View.OnClickListener onConfirm, View.OnClickListener onCancel) {
            confirm.setOnClickListener(onConfirm);
            cancel.setOnClickListener(onCancel);
        }

        void setButtonTexts(String titleText, String messageText, String confirmText, String cancelText) {
            title.setText(titleText);
            message.setText(messageText);
            confirm.setText(confirmText);
            cancel.setText(cancelText);
            setVisibility(VISIBLE);
            // Moves the bar to the end of its parent's children, so it is drawn over the content
            // layout.
            bringToFront();
        }
    }

    protected final Context context;
    /**
     * Each page starts with the PayActivity's shared object, or a fresh one outside it.
     */
    protected PaymentState state;
    protected Model model = new Model();
    protected Controller controller = new Controller();
    protected Presenter presenter = new Presenter();
    protected UrlHandler handler = new UrlHandler();
    protected RelativeLayout container;
    protected RelativeLayout content;
    protected RelativeLayout contentLayout;
    protected RelativeLayout titleBar;
    protected ButtonBar buttonBar;
    protected DrawableCache imageLoader;
    protected Resources resourceHelper;
    protected int type;
    protected int pageType;
    /** While false the page takes no touches. */
    boolean interactive = true;
    /** Timer of the page; stopTimer drops what it has pending. */
    Handler timer = new Handler(Looper.getMainLooper());
    /**
     * Stack of dialogs opened by showPage and showDialog; dismissDialog takes from the top.
     */
    private final ArrayList<Dialog> dialogs = new ArrayList<Dialog>();

    public BaseView(Context context) {
        super(context);
        this.context = context;
        // Same lookup key as BaseNoCardDialog, so pages and dialogs share one state.
        Object shared = context instanceof PayActivity ? ((PayActivity) context).findObject(PaymentState.class.toString()) : null;
        this.state = shared != null ? (PaymentState) shared : new PaymentState();
        // Titles and card info are copied now; a later change to state.title reaches the page only
        // through setTitle.
        this.model.pageTitle = this.state.title;
        this.model.webTitle = this.state.title;
        this.model.confirmTitle = this.state.title;
        this.model.cardInfo = this.state.cardInfo;
        this.imageLoader = DrawableCache.getInstance(context);
        this.resourceHelper = context.getResources();
        this.buttonBar = new ButtonBar(context);
        // Added before initContent puts the content layout at index 0, so the bar stays above it.
        addView(this.buttonBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Hooks for subclasses; each does nothing here.
     */
    protected void addContent() {
    }

    protected void buildLayout() {
    }

    protected void initTitle() {
    }

    public void onDetach() {
    }

    public void onError(String message) {
    }

    public void onInfo(String key, String value) {
    }

    public void setButtonEnabled(boolean busy) {
    }

    public void showLoading() {
    }

    public void showContent() {
    }

    public void openDownloadUrl(String url) {
    }

    /**
     * Ignored unless a subclass overrides it.
     */
    @Override
    public void onResult(JSONObject result) {
    }

    /** Container, then its content, then the body views and the page's own layout. */
    protected void initLayout() {
        // The container exists before addContent runs, so addContent can already reach it.
        this.container = createContainer();
        addContent();
        initViews();
        // buildLayout runs last, once content and contentLayout exist.
        buildLayout();
    }

    /** The container on top, the content below it, both in a layout filling the page. */
    protected void initViews() {
        // initContent must come first, because the views below are added to contentLayout.
        initContent();
        // A container that already has a parent is left where it is, since adding it again would
        // throw.
        if (this.container != null && this.container.getParent() == null) {
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            this.contentLayout.addView(this.container, params);
        }
        this.content = new RelativeLayout(this.context);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (this.container != null) {
            // BELOW needs the container's id, which createContainer sets from its hashCode.
            params.addRule(RelativeLayout.BELOW, this.container.getId());
        }
        this.contentLayout.addView(this.content, params);
    }

    /** The layout filling the page, with the title bar on top when there is one. */
    protected void initContent() {
        this.contentLayout = new RelativeLayout(this.context);
        // Index 0 puts the layout behind the button bar added in the constructor.
        addView(this.contentLayout, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A title bar is added only if a subclass set titleBar before this runs; its height comes
        // from DisplayDimens.heightHeader.
        if (this.titleBar != null) {
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayDimens.heightHeader);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            this.contentLayout.addView(this.titleBar, params);
        }
    }

    protected RelativeLayout createTitleBar() {
        RelativeLayout bar = new RelativeLayout(this.context);
        // RelativeLayout rules refer to views by id, so each new bar gets one.
        bar.setId(bar.hashCode());
        return bar;
    }

    protected RelativeLayout createContainer() {
        RelativeLayout layout = new RelativeLayout(this.context);
        layout.setId(layout.hashCode());
        return layout;
    }

    /** A new page title; the title bar is built again with it. */
    void setTitle(String title, boolean rebuildNow) {
        this.model.pageTitle = title;
        if (rebuildNow && this.titleBar != null) {
            // Old views go first so initTitle does not add a second set; with rebuildNow false
            // only the stored title changes.
            this.titleBar.removeAllViews();
            initTitle();
        }
    }

    protected ColorStateList getTextColor() {
        return ColorUtils.createStateList(-1, -730710, -730710, -6745);
    }

    /** Shows the session's error message, or the code when there is none. */
    protected void showError(int code) {
        // Hides the status line first so it does not stay over the error.
        this.controller.hideLoading();
        String message = this.state.errorMessage;
        // Code 5 with no error message shows "5".
        showDialog(code, message == null || message.length() == 0 ? String.valueOf(code) : message);
    }

    /** Asks the PayActivity for page number page. */
    protected void switchTo(int page) {
        // The index is stored even when the context is not a PayActivity and nothing is shown.
        this.state.pageIndex = page;
        if (this.context instanceof PayActivity) {
            ((PayActivity) this.context).showPage(page);
        }
    }

    /** Leaves the plugin: the hosting activity finishes and hands back the result. */
    protected void close() {
        // Pending timer work is dropped first so it does not run after the activity finishes.
        stopTimer();
        if (this.context instanceof Activity) {
            ((Activity) this.context).finish();
        }
    }

    void finish() {
        close();
    }

    void stopTimer() {
        // A null token removes every callback and message this handler holds.
        this.timer.removeCallbacksAndMessages(null);
    }

    /** Back leaves the plugin as cancelled unless a result is already set. */
    public void onBackPressed() {
        // A result already set, such as "success" from BaseNoCardDialog.proceedToNext, is kept.
        if (this.state.pluginHost.resultJson == null) {
            this.state.pluginHost.resultJson = "cancel";
        }
        close();
    }

    /** Takes this view off the screen. */
    void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        // A page not attached to a parent is left as is.
        if (parent != null) {
            parent.removeView(this);
        }
    }

    void openPage(int page, JSONObject data) {
        // The data is stored on the shared state before switching, so the next page can read it
        // from there.
        this.state.bankJson = data;
        switchTo(page);
    }

    /** Opens a link in a viewer, with its title. */
    void openAction(String title, String url) {
        if (url == null || url.length() == 0) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.putExtra(Intent.EXTRA_TITLE, title);
        // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(this.context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        this.context.startActivity(intent);
    }

    void loadUrl(String url) {
        // Same as openAction, with the web title.
        openAction(this.model.webTitle, url);
    }

    /** A dialog titled title that lists the values of data, one "key: value" a line. */
    void showPage(String title, JSONObject data) {
        StringBuilder text = new StringBuilder();
        if (data != null) {
            for (Iterator<String> keys = data.keys(); keys.hasNext();) {
                String key = keys.next();
                // Each pair becomes "key: value" on its own line, so {"bank": "X"} gives "bank:
                // X".
                text.append(key).append(": ").append(JsonUtil.getString(data, key)).append('\n');
            }
        }
        // trim drops the last newline; null data gives a dialog with only the title.
        Dialog dialog = new AlertDialog.Builder(this.context).setTitle(title).setMessage(text.toString().trim()).create();
        this.dialogs.add(dialog);
        dialog.show();
    }

    void showDialog(int id, String message) {
        // The dialog is also pushed on the stack so dismissDialog can close it.
        Dialog dialog = new AlertDialog.Builder(this.context).setMessage(message).create();
        this.dialogs.add(dialog);
        dialog.show();
    }

    /** Closes the dialog opened last; nothing when none is open. */
    void dismissDialog() {
        if (!this.dialogs.isEmpty()) {
            // Removes the last entry and closes it, so repeated calls close dialogs newest first.
            this.dialogs.remove(this.dialogs.size() - 1).dismiss();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning true while interactive is false keeps touches from reaching child views.
        return !this.interactive || super.onInterceptTouchEvent(event);
    }
}
