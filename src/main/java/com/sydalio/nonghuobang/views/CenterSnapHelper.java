/*
 * Snaps a linear RecyclerView so that the chosen item's start edge lines up with the start of the
 * padded area, instead of centering the item. findSnapView picks the item to settle on, and
 * calculateDistanceToFinalSnap returns the scroll offset needed to reach it. Both methods reuse
 * orientation helpers that are created on first use and then cached. Layout managers that are not
 * linear fall back to the stock LinearSnapHelper behaviour.
 */
package com.sydalio.nonghuobang.views;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 吸附到起始位置的效果
 */
public class CenterSnapHelper extends LinearSnapHelper {

    private OrientationHelper verticalHelper;
    private OrientationHelper horizontalHelper;

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(
            RecyclerView.LayoutManager layoutManager, View targetView) {
        // Index 0 holds the x offset and index 1 holds the y offset; any axis the layout manager
        // cannot scroll gets 0.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToCenter(targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToCenter(targetView, getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }
        return out;
    }

    private int distanceToCenter(View targetView,
                                 OrientationHelper helper) {
        // Start edges are compared here, not centers. A child starting at 40 px, in a container
        // whose padding ends at 16 px, yields 24, so scrolling 24 px aligns the two edges.
        final int childCenter = helper.getDecoratedStart(targetView);
        final int containerCenter = helper.getStartAfterPadding();
        return childCenter - containerCenter;
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // A horizontal manager uses the horizontal helper; every other linear manager is treated
        // as vertical.
        if (layoutManager instanceof LinearLayoutManager) {
            if (layoutManager.canScrollHorizontally()) {
                return findCenterView(
                        layoutManager, getHorizontalHelper(layoutManager));
            }

            return findCenterView(layoutManager, getVerticalHelper(layoutManager));
        } else {
            return super.findSnapView(layoutManager);
        }
    }

    private View findCenterView(RecyclerView.LayoutManager lm, OrientationHelper helper) {
        if (lm instanceof LinearLayoutManager) {
            int firstChild = ((LinearLayoutManager) lm).findFirstVisibleItemPosition();
            boolean isLastItem = ((LinearLayoutManager) lm)
                    .findLastCompletelyVisibleItemPosition() == lm.getItemCount() - 1;

            // There is no snap target when nothing is visible or when the last item is already
            // fully shown, so the list can rest at its end instead of being pulled back.
            if (firstChild == RecyclerView.NO_POSITION || isLastItem) {
                return null;
            }

            View child = lm.findViewByPosition(firstChild);

            // The first visible child is kept if at least half of it remains on screen. With a 200
            // px item whose end is at 120 it is kept; with its end at 80 the snap moves to the
            // next item.
            if (helper.getDecoratedEnd(child) >= helper.getDecoratedMeasurement(child) / 2
                    && helper.getDecoratedEnd(child) > 0) {
                return child;
            } else {
                isLastItem = ((LinearLayoutManager) lm)
                        .findLastCompletelyVisibleItemPosition() == lm.getItemCount() - 1;

                if (isLastItem) {
                    return null;
                } else {
                    return lm.findViewByPosition(firstChild + 1);
                }
            }
        } else {
            return super.findSnapView(lm);
        }
    }

    //初始化Horizontal
    private OrientationHelper getHorizontalHelper(
            @NonNull RecyclerView.LayoutManager layoutManager) {
        // The helper is created once and then reused, so it stays bound to the first layout
        // manager passed in.
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }

    //初始化Vertical
    private OrientationHelper getVerticalHelper(
            RecyclerView.LayoutManager layoutManager) {
        if (verticalHelper == null) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }
}
