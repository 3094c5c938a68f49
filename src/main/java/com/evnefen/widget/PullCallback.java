/*
 * Callbacks that PullToLoadView invokes and queries during refresh, retry and load-more.
 */
package com.evnefen.widget;

public interface PullCallback {
    void onLoadFinished();
    void onRefresh();
    void onRetry();
    void loadMore();
    boolean isLoading();
    boolean isNoMore();
}
