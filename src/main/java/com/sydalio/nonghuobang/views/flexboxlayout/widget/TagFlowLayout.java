/*
 * Places child views in rows like wrapped text. onMeasure and onLayout walk the children the same
 * way, left to right, with a fixed gap between items and between rows. A row breaks when the next
 * child would pass the right edge. setAdapter replaces all children with fresh views from the
 * adapter.
 */
package com.sydalio.nonghuobang.views.flexboxlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.sydalio.nonghuobang.views.flexboxlayout.FlexTagAdapters;

/**
 * Lays the adapter's tag views out left to right, wrapping to a new row when one is full.
 */
public class TagFlowLayout extends ViewGroup {

    private final int spacing;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8dp rounded to whole pixels, used as both the horizontal and the vertical gap.
        spacing = (int) (8 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setAdapter(FlexTagAdapters.TagAdapter adapter) {
        // The adapter's getView records this layout, so its setTags can later call back here.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(this, i));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // An UNSPECIFIED width has no edge, so every child stays in one row.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0, rowHeight = 0, height = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // The x > 0 test puts a child wider than the row on a row of its own instead of
            // opening an empty row first.
            if (bounded && x > 0 && x + w > maxWidth) {
                height += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            // x carries a trailing gap after each child, which the width line subtracts back.
            x += w + spacing;
            width = Math.max(width, x - spacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // The loop adds a row's height only when it wraps, so the last row is added here.
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right edge in the view's own coordinates, padding excluded.
        int right = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > right) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
