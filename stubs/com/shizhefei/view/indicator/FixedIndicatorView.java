// Stand-in for the shizhefei ViewPagerIndicator's FixedIndicatorView: a row of the adapter's tab
// views (sharing the width equally), a click selects a tab, and the ColorBar is drawn under the
// selected one.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ColorBar;

import java.util.ArrayList;
import java.util.List;

public class FixedIndicatorView extends LinearLayout implements Indicator {
    private final Paint barPaint = new Paint();
    private final Runnable onDataChanged = this::buildTabs;
    private IndicatorAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private OnTransitionListener onTransitionListener;
    private ColorBar scrollBar;
    private int selected;
    private int scrollPosition;
    private float scrollOffset;
    boolean splitEqually = true;

    public FixedIndicatorView(Context context) {
        super(context);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        if (this.adapter != null) this.adapter.observers.remove(onDataChanged);
        this.adapter = adapter;
        adapter.observers.add(onDataChanged);
        buildTabs();
    }

    private void buildTabs() {
        List<View> old = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) old.add(getChildAt(i));
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tab = adapter.getView(i, i < old.size() ? old.get(i) : null, this);
            final int position = i;
            tab.setOnClickListener(v -> setCurrentItem(position, true));
            addView(tab, new LayoutParams(splitEqually ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
        }
        selected = Math.max(0, Math.min(selected, getChildCount() - 1));
        onPageScrolled(selected, 0, 0);
    }

    @Override
    public void setCurrentItem(int item, boolean anim) {
        if (item < 0 || item >= getChildCount() || item == selected) return;
        int preSelected = selected;
        selected = item;
        onPageScrolled(item, 0, 0);
        if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(getChildAt(item), item, preSelected);
    }

    int getCurrentItem() {
        return selected;
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    @Override
    public void setOnTransitionListener(OnTransitionListener listener) {
        onTransitionListener = listener;
        onPageScrolled(scrollPosition, scrollOffset, 0);
    }

    @Override
    public void setScrollBar(ColorBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollPosition = position;
        scrollOffset = positionOffset;
        for (int i = 0; i < getChildCount(); i++) {
            float percent = i == position ? 1 - positionOffset : i == position + 1 ? positionOffset : 0;
            getChildAt(i).setSelected(i == selected);
            if (onTransitionListener != null) onTransitionListener.onTransition(getChildAt(i), i, percent);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (scrollBar == null || scrollPosition >= getChildCount()) return;
        View tab = getChildAt(scrollPosition);
        View next = scrollPosition + 1 < getChildCount() ? getChildAt(scrollPosition + 1) : tab;
        float centre = tab.getLeft() + tab.getWidth() / 2f
                + ((next.getLeft() + next.getWidth() / 2f) - (tab.getLeft() + tab.getWidth() / 2f)) * scrollOffset;
        float barWidth = scrollBar.getWidth(tab.getWidth()), barHeight = scrollBar.getHeight(getHeight());
        barPaint.setColor(scrollBar.getColor());
        canvas.drawRect(centre - barWidth / 2, getHeight() - barHeight, centre + barWidth / 2, getHeight(), barPaint);
    }
}
