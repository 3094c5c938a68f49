/*
 * Hashes text to a lowercase hex MD5 string, falling back to the unchanged text when hashing
 * fails.
 */
package com.umeng.socialize.utils;

import java.security.MessageDigest;

public class StringEncoder {
    /** MD5 of the text as 32 lowercase hex characters; the text itself if MD5 is unavailable. */
    public static String encode(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                // %02x pads to two digits and treats a negative byte as unsigned: 10 gives "0a"
                // and -1 gives "ff", so the 16 digest bytes give 32 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return text;
        }
    }
}
