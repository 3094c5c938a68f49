/*
 * SearchView calls this on each tap of its back icon.
 */
package com.sydalio.nonghuobang.views.searchclearview;

public interface OnBackClickListener {
    void onBackClick();
}
