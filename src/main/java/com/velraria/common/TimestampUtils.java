/*
 * Decides whether a stored timestamp is still within a given number of whole days, with optional
 * debug logging.
 */
package com.velraria.common;

import android.util.Log;

public class TimestampUtils {

    public static final String TAG = TimestampUtils.class.getName();
    public static final int MILLIS_PER_DAY = 86400 * 1000;

    public static boolean isUpToDate(long oldTimestamp, final int days) {
        long currentTimestamp = System.currentTimeMillis();
        long expired = currentTimestamp - oldTimestamp;
        // Integer division counts only whole days. 36 hours elapsed gives 1, so days = 2 is still
        // up to date, while days = 1 is not. A timestamp in the future gives a count of zero or
        // less.
        expired = (expired / MILLIS_PER_DAY);
        boolean upToDate = (expired < days);
        if (SystemPropertyReader.debugEnabled) {
            Log.d(TAG,"isUpToDate: " + upToDate +"; oldTimestamp: " + oldTimestamp
                        + "; currentTimestamp" + System.currentTimeMillis());
        }

        return upToDate;
    }
}
