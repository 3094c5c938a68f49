/*
 * A step-wise picker: the vertical LinearLayout always holds VISIBLE_ITEMS row views and refills
 * them from the adapter when currentItem changes. Touch handling turns vertical movement into
 * whole-row steps. Each step goes through setCurrentItem, which clamps the index, refreshes the
 * rows and notifies change listeners. Scroll listeners learn only when a drag starts and ends.
 * Without an adapter, touches are ignored and setCurrentItem does nothing.
 */
package com.sydalio.nonghuobang.views.widget.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.sydalio.nonghuobang.views.widget.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows VISIBLE_ITEMS rows with the current item in the middle. Dragging moves the current item
 * one step per row height dragged (up = later items); a tap on a row makes it current.
 */
public class WheelView extends LinearLayout {

    /**
     * Odd, so one row sits in the middle with VISIBLE_ITEMS / 2 = 2 rows above and below.
     */
    private static final int VISIBLE_ITEMS = 5;

    private WheelAdapter adapter;
    private int currentItem;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();
    private final int touchSlop;
    /**
     * Y already turned into steps; it moves by whole rows, so the rest of a drag carries over.
     */
    private float lastY;
    private boolean scrolling;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setViewAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // Starts at the first item without notifying listeners, and drops old rows so none built
        // by another adapter is offered for reuse.
        currentItem = 0;
        removeAllViews();
        showItems();
    }

    private void showItems() {
        for (int row = 0; row < VISIBLE_ITEMS; row++) {
            View old = row < getChildCount() ? getChildAt(row) : null;
            // Row 0 shows currentItem - 2, so item 7 fills items 5 to 9; passing the old row lets
            // the adapter reuse it.
            View view = adapter.getItem(currentItem - VISIBLE_ITEMS / 2 + row, old, this);
            // Children are swapped only when the adapter returns a different view.
            if (view != old) {
                if (old != null) {
                    removeViewAt(row);
                }
                addView(view, row);
            }
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        // Clamps into range, so 12 with 10 items becomes 9; listeners fire only on a real change.
        index = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            showItems();
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null) {
            return false;
        }
        // All rows are taken to be as tall as the first; this is 0 before layout, which turns off
        // stepping and tapping below.
        int rowHeight = getChildCount() > 0 ? getChildAt(0).getHeight() : 0;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                scrolling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up, which goes to later items.
                float delta = lastY - event.getY();
                if (!scrolling && Math.abs(delta) > touchSlop) {
                    scrolling = true;
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingStarted(this);
                    }
                }
                if (scrolling && rowHeight > 0 && (int) (delta / rowHeight) != 0) {
                    // Truncates toward zero: delta 130 with rowHeight 50 gives 2 steps, and lastY
                    // moves 100, leaving 30 for the next move.
                    int steps = (int) (delta / rowHeight);
                    setCurrentItem(currentItem + steps);
                    lastY -= steps * rowHeight;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrolling) {
                    scrolling = false;
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingFinished(this);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP && rowHeight > 0) {
                    setCurrentItem(currentItem + (int) (event.getY() / rowHeight) - VISIBLE_ITEMS / 2);
                }
                break;
            default:
                break;
        }
        // Consuming every event keeps MOVE and UP coming after DOWN.
        return true;
    }
}
