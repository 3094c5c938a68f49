/*
 * Tests whether text is null or blank.
 */
package com.unionpay.mobile.android.utils;

public final class StringUtil {
    /** True for null, "" and text of blanks only. */
    public static boolean isEmpty(String text) {
        // trim drops every character up to a space, so tabs and newlines count as blanks too.
        return text == null || text.trim().length() == 0;
    }
}
