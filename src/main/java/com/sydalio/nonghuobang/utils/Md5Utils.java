/*
 * Hashes a string with MD5 and returns the digest as 32 lowercase hex characters, or an empty
 * string if MD5 is unavailable.
 */
package com.sydalio.nonghuobang.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    public static String md5(String str) {
        StringBuffer sBuffer = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input hashes according to
            // that charset.
            digest.update(str.getBytes());
            sBuffer = new StringBuffer();
            byte[] digestBytes = digest.digest();
            for (int i = 0; i < digestBytes.length; i++) {
                int s = digestBytes[i];
                if (s < 0) {
                    // Adding 256 maps the signed byte to 0 to 255, e.g. -16 becomes 240, written
                    // "f0"; values below 16 get a leading zero, so 5 gives "05".
                    s += 256;
                }
                if (s < 16) {
                    sBuffer.append("0");
                }
                sBuffer.append(Integer.toHexString(s));
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
        return sBuffer.toString();
    }

}
