/*
 * Gives a new zero-length byte array on every call, never a shared one.
 */
package com.umeng.socialize.utils;

public class ByteDefaults {
    /** The empty result used when reading or compressing fails. */
    public static byte[] emptyBytes() {
        return new byte[0];
    }
}
