/*
 * Defines how a WheelView gets one row view per item index and may hand back a view it already
 * holds for reuse. AbstractWheelTextAdapter inflates a row layout the first time, fills its text
 * from getItemText, and blanks rows whose index lies outside the items. The wheel asks for such
 * rows above the first item and below the last.
 */
package com.sydalio.nonghuobang.views.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Items of a WheelView. An index outside 0..getItemsCount()-1 asks for an empty row.
 */
public interface WheelAdapter {

    int getItemsCount();

    View getItem(int index, View convertView, ViewGroup parent);

    /**
     * Rows inflated from one item layout, with the text of getItemText in the view
     * setItemTextResource names (or in the root, if it is a TextView and no id is set).
     */
    abstract class AbstractWheelTextAdapter implements WheelAdapter {
        private final Context context;
        private final int itemResource;
        /**
         * 0, the default, means the root view itself is the TextView.
         */
        private int itemTextResource;
        /**
         * Grows only when a view is inflated; views handed back for reuse are not added again.
         */
        private final ArrayList<View> itemViews = new ArrayList<View>();

        protected AbstractWheelTextAdapter(Context context, int itemResource) {
            this.context = context;
            this.itemResource = itemResource;
        }

        public void setItemTextResource(int itemTextResource) {
            this.itemTextResource = itemTextResource;
        }

        protected abstract CharSequence getItemText(int index);

        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            return getItemView(index, convertView, parent);
        }

        public View getItemView(int index, View cachedView, ViewGroup parent) {
            View view = cachedView;
            if (view == null) {
                view = LayoutInflater.from(context).inflate(itemResource, parent, false);
                itemViews.add(view);
            }
            // The cast fails if the root, or the view with the set id, is not a TextView.
            TextView text = (TextView) (itemTextResource == 0 ? view : view.findViewById(itemTextResource));
            // Indices out of range get empty text; with item 0 current on a five-row wheel,
            // indices -2 and -1 come here.
            text.setText(index >= 0 && index < getItemsCount() ? getItemText(index) : "");
            return view;
        }

        /**
         * Every row view this adapter has made; the wheel reuses them as it turns.
         */
        public ArrayList<View> getItemViews() {
            return itemViews;
        }
    }
}
