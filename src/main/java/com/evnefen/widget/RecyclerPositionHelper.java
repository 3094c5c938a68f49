/*
 * Finds the adapter positions of the first and last visible children of a RecyclerView, using any
 * layout manager. Each lookup scans the attached children through an OrientationHelper along the
 * scroll axis and compares each child's decorated edges with the padded viewport. The layout
 * manager is read once, at construction, so it must already be set on the view.
 */
package com.evnefen.widget;

import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class RecyclerPositionHelper {
    final RecyclerView recyclerView;
    final RecyclerView.LayoutManager layoutManager;

    RecyclerPositionHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.layoutManager = recyclerView.getLayoutManager();
    }

    /**
     * A null view fails here instead of at the first position lookup.
     */
    public static RecyclerPositionHelper create(RecyclerView view) {
        if (view == null) {
            throw new NullPointerException("Recycler View is null");
        }

        return new RecyclerPositionHelper(view);
    }
    public int getItemCount(){
        // Returns 0 when no layout manager was set at construction.
        return layoutManager == null ? 0 : layoutManager.getItemCount();
    }

    public int findFirstVisiblePosition() {
        // Scans forward from child 0 and takes the first child that overlaps the viewport at all;
        // returns -1 when none does.
        View child = findOneVisibleChild(0, layoutManager.getChildCount(), false, true);
        return child == null ? -1 : recyclerView.getChildAdapterPosition(child);
    }

    public int findFirstCompletelyVisiblePosition() {
        View child = findOneVisibleChild(0, layoutManager.getChildCount(), true, false);
        return child == null ? -1 : recyclerView.getChildAdapterPosition(child);
    }

    public int findLastVisiblePosition() {
        // Scans from the last child back down to index 0; with no children, the range -1 to -1 is
        // empty, so the result is -1.
        View child = findOneVisibleChild(layoutManager.getChildCount() - 1, -1, false, true);
        return child != null ? recyclerView.getChildAdapterPosition(child) : -1;
    }

    public int findLastCompletelyVisiblePosition() {
        View child = findOneVisibleChild(layoutManager.getChildCount() - 1, -1, true, false);
        return child != null ? recyclerView.getChildAdapterPosition(child) : -1;
    }

    /**
     * Walks children from fromIndex up to toIndex, which is excluded. When completelyVisible is
     * set, it returns the first child lying fully inside the viewport, and otherwise falls back to
     * the first partly visible child if acceptPartiallyVisible allows it. Example: with a viewport
     * of 0 to 1000, a child from 950 to 1100 overlaps it but is not complete.
     */
    public View findOneVisibleChild(int fromIndex, int toIndex, boolean completelyVisible,
                                           boolean acceptPartiallyVisible) {
        OrientationHelper helper;
        // A manager that scrolls vertically measures along y; any other manager is measured along
        // x.
        if (layoutManager.canScrollVertically()) {
            helper = OrientationHelper.createVerticalHelper(layoutManager);
        } else {
            helper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        final int start = helper.getStartAfterPadding();
        final int end = helper.getEndAfterPadding();
        // The step follows the direction from fromIndex to toIndex, and equal bounds give zero
        // iterations and a null result.
        final int next = toIndex > fromIndex ? 1 : -1;
        View partiallyVisible = null;
        for (int i = fromIndex; i != toIndex; i += next) {
            final View child = layoutManager.getChildAt(i);
            final int childStart = helper.getDecoratedStart(child);
            final int childEnd = helper.getDecoratedEnd(child);
            // The strict comparisons mean a child that only touches a viewport edge does not count
            // as visible.
            if (childStart < end && childEnd > start) {
                if (completelyVisible) {
                    if (childStart >= start && childEnd <= end) {
                        return child;
                    } else if (acceptPartiallyVisible && partiallyVisible == null) {
                        partiallyVisible = child;
                    }
                } else {
                    return child;
                }
            }
        }
        return partiallyVisible;
    }
}
