/*
 * Callbacks a one-list loader sends to its view: the whole list, or an error message.
 */
package com.sydalio.nonghuobang.beans.baseInterface;

import java.util.List;

/**
 * View side of a presenter that loads one list.
 */
public interface ILoadListView<T> {

    void onLoadListViewSuccess(List<T> list);

    void onLoadListFailure(String msg);
}
