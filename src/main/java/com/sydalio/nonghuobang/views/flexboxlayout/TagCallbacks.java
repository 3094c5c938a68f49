/*
 * Holds the callback TagAdapter fires whenever a tap changes the selection.
 */
package com.sydalio.nonghuobang.views.flexboxlayout;

import java.util.List;

public interface TagCallbacks {

    /**
     * Called after every tap with the whole selection, the latest pick first.
     */
    interface OnTagSelectedListener<T> {
        /**
         * The list is the adapter's own list, so changing it changes the selection.
         */
        void onTagSelected(List<T> selected);
    }
}
