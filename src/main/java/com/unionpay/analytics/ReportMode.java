/*
 * Global reporting mode, online by default. isActive() is true for online and offline, and false
 * for test or any other value.
 */
package com.unionpay.analytics;

public final class ReportMode 
{
    public static final int MODE_ONLINE = 1;
    public static final int MODE_OFFLINE = 2;
    public static final int MODE_TEST = 3;

    static int mode = MODE_ONLINE;

    static boolean isActive() {
        return MODE_ONLINE == mode || MODE_OFFLINE == mode;
    }
}
