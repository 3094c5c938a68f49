/*
 * Callbacks a paged loader sends to its view: one page tagged with its page number, a failure
 * message, and the empty and end-of-data signals.
 */
package com.sydalio.nonghuobang.beans.baseInterface;

import java.util.List;

/**
 * View side of a presenter that loads a list page by page.
 */
public interface ILoadMoreListView<T> {

    void onLoadMoreListViewSuccess(List<T> list, int page);

    void onLoadMoreListViewFailure(String msg);

    /** An empty first page. */
    void isEmpty();

    /** Whether the last page has been read. */
    void isLoadAll(boolean loadAll);
}
