/*
 * Converts between timestamp strings counted in seconds and text in "yyyy-MM-dd HH:mm:ss" form,
 * using one shared formatter, and falls back to the current time when input cannot be handled.
 */
package com.alibaba.sdk.android.httpdns.core;

import android.text.TextUtils;

import java.text.SimpleDateFormat;

public class DateUtils {
    private static final SimpleDateFormat dateFormat;

    static {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    public DateUtils() {
        super();
    }

    /**
     * Treats ttl as seconds and scales it to milliseconds; an empty or non-numeric ttl becomes 0
     * through toLong, so it formats as the epoch instead of reaching the catch block.
     */
    static String formatTimestamp(String ttl) {
        try {
            return DateUtils.dateFormat.format(Long.valueOf(DateUtils.toLong(ttl) * 1000));
        }
        catch(Exception e) {
            return DateUtils.dateFormat.format(Long.valueOf(System.currentTimeMillis()));
        }
    }

    /**
     * Returns 0 for null, empty or unparseable text, so callers never see an exception; for
     * example "12a" gives 0.
     */
    public static long toLong(String s) {
        if(TextUtils.isEmpty(((CharSequence) s))) {
            return 0;
        }

        long value;
        try {
            value = Long.valueOf(s).longValue();
        }
        catch(Exception e) {
            value = 0;
        }

        return value;
    }

    /**
     * Inverse of formatTimestamp: it parses with the same pattern and drops the milliseconds;
     * unparseable text gives the current time in seconds.
     */
    static String parseToSeconds(String date) {
        try {
            return String.valueOf(DateUtils.dateFormat.parse(date).getTime() / 1000);
        }
        catch(Exception e) {
            return String.valueOf(System.currentTimeMillis() / 1000);
        }
    }
}
