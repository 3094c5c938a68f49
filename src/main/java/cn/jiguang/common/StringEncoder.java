/*
 * Hashes text with MD5 and prints the 16-byte digest as hex.
 */
package cn.jiguang.common;

import java.security.MessageDigest;

public class StringEncoder {
    /** The MD5 of the UTF-8 text as 32 lower-case hex digits, or null when it can't be made. */
    public static String encode(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(32);
            // Masking with 0xff turns the signed byte into 0–255, so -1 prints as "ff", and %02x
            // pads 10 to "0a".
            for (byte b : digest) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            // Null text also ends here, through the NullPointerException thrown by getBytes.
            return null;
        }
    }
}
