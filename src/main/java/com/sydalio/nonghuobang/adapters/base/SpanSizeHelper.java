/*
 * Static helpers for full-width rows. bindSpanSizeLookup lets a SpanSizeProvider decide each
 * position's column span in a GridLayoutManager. setFullSpan makes a holder span every column in a
 * StaggeredGridLayoutManager.
 */
package com.sydalio.nonghuobang.adapters.base;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

public class SpanSizeHelper {

    public static void bindSpanSizeLookup(RecyclerView.Adapter adapter, RecyclerView recyclerView, final SpanSizeProvider provider) {
        // Calling onAttachedToRecyclerView first lets the adapter install its own lookup, which is
        // then captured as oldLookup so the provider can defer to it.
        adapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup oldLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return provider.computeSpanSize(gridLayoutManager, oldLookup, position);
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }
    }

    public static void setFullSpan(RecyclerView.ViewHolder holder) {
        // Holders without layout params, or in other layouts, are left unchanged.
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) lp;
            params.setFullSpan(true);
        }
    }

    /**
     * A provider that returns oldLookup.getSpanSize(position) keeps the earlier span for that
     * position.
     */
    public interface SpanSizeProvider {
        int computeSpanSize(GridLayoutManager manager, GridLayoutManager.SpanSizeLookup oldLookup, int position);
    }

}
