/*
 * Scroll listener that holds a context and an arbitrary tag. Both scroll callbacks only delegate
 * to the base class, so subclasses override them to react to scrolling.
 */
package com.sydalio.nonghuobang.adapters.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

public class ScrollListener extends RecyclerView.OnScrollListener {
    private Object tag;
    Context context;

    public ScrollListener(Context context, Object tag) {
        super();
        this.tag = tag;
        this.context = context;

    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
