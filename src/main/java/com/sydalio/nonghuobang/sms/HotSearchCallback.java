/*
 * Declares a single request that loads the hot search data.
 */
package com.sydalio.nonghuobang.sms;

public interface HotSearchCallback {
    void loadHotSearch();
}
