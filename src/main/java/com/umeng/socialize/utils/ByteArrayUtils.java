/*
 * Checks that a byte array exists and holds at least one byte.
 */
package com.umeng.socialize.utils;

public class ByteArrayUtils {
    public static boolean isValid(byte[] data) {
        return data != null && data.length > 0;
    }
}
