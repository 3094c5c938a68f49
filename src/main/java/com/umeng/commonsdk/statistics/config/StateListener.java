/*
 * Callback for start, stop and pause events plus an active-flag setter.
 */
package com.umeng.commonsdk.statistics.config;

public interface StateListener {
    void onStart();
    void onStop();
    void onPause();
    void setActive(boolean active);
}
