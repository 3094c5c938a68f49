package com.unionpay.mobile.android.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web view of the card pages. The page is told when loading starts and ends, and gets the links
 * it handles itself (download links) instead of the view.
 */
public final class CardWebView extends WebView {
    public interface WebViewListener {
        void openDownloadUrl(String url);
    }

    public interface WebViewCallback {
        void showLoading();

        void showContent();
    }

    private String title;

    /**
     * The page type must implement both interfaces, so one object receives the loading callbacks
     * and the download links.
     */
    public <T extends WebViewListener & WebViewCallback> CardWebView(Context context, final T page) {
        super(context);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                page.showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                page.showContent();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the web view from loading the download link itself. Every
                // other url returns false and loads in the view.
                if (url != null && url.startsWith("download://")) {
                    page.openDownloadUrl(url);
                    return true;
                }
                return false;
            }
        });
    }

    /** Title of the pages shown, for the page's title bar. */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        // Setting null restores the title of the loaded web page.
        return this.title != null ? this.title : super.getTitle();
    }
}
