/*
 * Static helpers that give a RecyclerView a layout manager. applyLayoutManager picks a linear
 * list, a two-column grid or a two-column vertical staggered grid from LayoutMangerType, then runs
 * ensureLayoutManager. setDefaultLayoutManager installs a LinearLayoutManager only when the view
 * has none and leaves an existing manager unchanged.
 */
package com.sydalio.nonghuobang.adapters.base;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

public class LayoutManagerHelper {

    public static void applyLayoutManager(RecyclerView recyclerView, LayoutMangerType mangerType) {
        Context context = recyclerView.getContext();;
        // Any value other than Linear or Grid, including Strag and null, falls through to the
        // staggered grid.
        if (mangerType == LayoutMangerType.Linear) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        } else if (mangerType == LayoutMangerType.Grid) {
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        } else {
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        }
        ensureLayoutManager(recyclerView);
    }

    public static void ensureLayoutManager(RecyclerView recyclerView) {
        setDefaultLayoutManager(recyclerView, true);
    }

    public static void setDefaultLayoutManager(RecyclerView recyclerView, boolean vertical) {
        Context context = recyclerView.getContext();;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // This is the only branch that changes the view; after applyLayoutManager a manager is
        // always present.
        if (manager == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        } else {
            if (manager instanceof LinearLayoutManager && !(manager instanceof GridLayoutManager)) {

            } else if (manager instanceof GridLayoutManager) {

            } else if (manager instanceof StaggeredGridLayoutManager) {

            }
        }
    }
}
