/*
 * Callbacks through which SearchView reports a query and an emptied input.
 */
package com.sydalio.nonghuobang.views.searchclearview;

public interface OnSearchListener {
    /**
     * The trimmed input; never called with empty input.
     */
    void onSearch(String text);

    /**
     * The input became empty (typed away or cleared with the clear icon).
     */
    void onClear();
}
