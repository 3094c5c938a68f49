/*
 * One global flag, volatile so a change is seen by every thread.
 */
package com.unionpay.analytics;

/**
 * Switch for AppLog's info and error output; off by default.
 */
final class LogConfig {
    static volatile boolean enabled = false;
}
