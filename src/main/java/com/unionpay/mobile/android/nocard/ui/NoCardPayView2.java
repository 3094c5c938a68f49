/*
 * Order panel page that shows a CardWebView below the title bar, with a loading layer holding a
 * centred spinner; showLoading and showContent switch between the two. The constructor stores the
 * height, back-confirmation and download flags before building the title bar, title and content,
 * because initTitle and initContent read them. With confirmation on, Back turns the button bar
 * into an exit prompt; otherwise it defers to the parent. Links carrying the download prefix are
 * stripped of it and, for http or https addresses only, opened through a VIEW intent.
 */
package com.unionpay.mobile.android.nocard.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.unionpay.mobile.android.display.DisplayDimens;
import com.unionpay.mobile.android.strings.UiStrings;
import com.unionpay.mobile.android.web.CardWebView.WebViewCallback;
import com.unionpay.mobile.android.web.CardWebView.WebViewListener;
import com.unionpay.mobile.android.web.CardWebView;
import com.unionpay.mobile.android.utils.DensityUtil;

import org.json.JSONObject;

public final class NoCardPayView2 extends OrderPanel implements WebViewListener, WebViewCallback {
    /**
     * When true, the title gets an extra resource string, the confirm title is set, and Back
     * prompts instead of leaving.
     */
    private boolean confirmOnBack;
    /**
     * When true, initContent loads the bare download prefix into the web view right after creating
     * it.
     */
    private boolean handleDownloads;
    private CardWebView webView;
    private ViewGroup loadingLayout;
    /**
     * Prefix marking links that openDownloadUrl passes to an external viewer; assigned once in the
     * static initializer.
     */
    private static String downloadPrefix;
    /**
     * Web view height in pixels; 0 makes the web view fill the parent.
     */
    private int webViewHeight;

    static {
        NoCardPayView2.downloadPrefix = "download://";
    }

    public NoCardPayView2(Context context) {
        // Defaults: full height, no back confirmation, no download handling.
        this(context, 0, false, false);
    }

    public NoCardPayView2(Context context, int height, boolean confirm, boolean downloads) {
        super(context);
        this.webView = null;
        this.loadingLayout = null;
        this.webViewHeight = 0;
        this.confirmOnBack = false;
        this.handleDownloads = false;
        this.pageType = 14;
        this.webViewHeight = height;
        this.confirmOnBack = confirm;
        this.handleDownloads = downloads;
        // The title bar must exist before initTitle adds to it and before initContent anchors
        // views below its id; the flags are set above because both methods read them.
        this.titleBar = this.createTitleBar();
        this.initTitle();
        this.initContent();
    }

    @Override
    protected final void initContent() {
        // Parent content setup runs before the web view and loading layer are added to
        // contentLayout.
        super.initContent();
        this.webView = new CardWebView(this.context, this);
        // Gives the web view focus on touch, so input fields inside it can take focus.
        this.webView.setOnTouchListener(new FocusTouchListener(this));
        if(this.handleDownloads) {
            this.webView.loadUrl(NoCardPayView2.downloadPrefix);
        }

        // A height of 0 means fill the parent.
        RelativeLayout.LayoutParams params = this.webViewHeight == 0 ? new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) : new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.webViewHeight);
        params.addRule(RelativeLayout.BELOW, this.titleBar.getId());
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        this.contentLayout.addView(this.webView, params);
        this.loadingLayout = new RelativeLayout(this.context);
        // The loading layer is as tall as the screen minus a button height and is pinned to both
        // top and bottom, covering the web view's area; both views start visible until showLoading
        // or showContent hides one.
        params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayDimens.screenHeight - DisplayDimens.heightButton);
        params.addRule(RelativeLayout.BELOW, this.titleBar.getId());
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        params.bottomMargin = 0;
        params.topMargin = 0;
        this.contentLayout.addView(this.loadingLayout, params);
        ProgressBar progressBar = new ProgressBar(this.context);
        params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        this.loadingLayout.addView(progressBar, params);
        // The web view gets the model's web title; with confirmOnBack the page title is then
        // replaced by the confirm title.
        this.webView.setTitle(this.model.webTitle);
        if(this.confirmOnBack) {
            this.setTitle(this.model.confirmTitle, false);
        }
    }

    @Override
    protected final void initTitle() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        com.unionpay.mobile.android.widgets.TitleView titleView = new com.unionpay.mobile.android.widgets.TitleView(this.context, this.model.pageTitle, this);
        // A plain title view is built first and replaced, when confirmOnBack is set, by one that
        // also takes string resource 1030 and 20 dp converted to pixels.
        if(this.confirmOnBack) {
            titleView = new com.unionpay.mobile.android.widgets.TitleView(this.context, this.model.pageTitle, this.resourceHelper.getString(1030), DensityUtil.dipToPx(this.context, 20f), this);
        }

        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        this.titleBar.addView(titleView, params);
    }

    @Override
    public final void onResult(JSONObject result) {
    }

    @Override
    public final void onBackPressed() {
        ((InputMethodManager)this.context.getSystemService("input_method")).hideSoftInputFromWindow(this.getWindowToken(), 0);
        // The soft keyboard is hidden first, whichever branch follows.
        if(this.confirmOnBack) {
            // Instead of leaving, the button bar becomes an exit prompt wired to the exit and back
            // listeners, with exit title, message and confirm and cancel labels.
            this.buttonBar.setButtons(new ExitClickListener(this), new BackClickListener(this));
            this.buttonBar.setButtonTexts(UiStrings.instance.exitTitle, UiStrings.instance.exitMessage, UiStrings.instance.confirmLabel, UiStrings.instance.cancelLabel);
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    public final void openDownloadUrl(String url) {
        // Null, empty or unprefixed urls are ignored.
        if(url != null) {
            if(url.length() > 0) {
                if(url.startsWith(NoCardPayView2.downloadPrefix)) {
                    // Strip the prefix and hand the remaining address to an external viewer.
                    url = url.substring(NoCardPayView2.downloadPrefix.length());
                    Uri uri = Uri.parse(url);
                    String scheme = uri.getScheme();
                    // Only http and https schemes pass, compared without case; a missing scheme or
                    // any other scheme returns without starting anything.
                    if(scheme == null || !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
                        return;
                    }

                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    // The BROWSABLE category limits matches to activities that accept links opened
                    // from a browser.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(uri);
                    this.context.startActivity(intent);
                }
            }
        }
    }

    @Override
    public final void showLoading() {
        // In the loading state the web view is GONE and the spinner layer is shown; showContent
        // reverses both.
        this.webView.setVisibility(View.GONE);
        this.loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showContent() {
        this.webView.setVisibility(View.VISIBLE);
        this.loadingLayout.setVisibility(View.GONE);
    }
}
