/*
 * Computes MD5 digests of byte arrays, either as the raw 16 bytes or as lowercase hex text built
 * with the HEX_DIGITS table. Each call gets its own MessageDigest, so calls from several threads
 * share no digest state.
 */
package im.yixin.algorithm;

import java.security.MessageDigest;

public final class MD5 {

    /** 用于转为16进制 */
    public static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f' };

    /**
     * 16进制<br>
     * support @link {{@link #getRawDigest(byte[])}} return 转为 hex 字符串
     * @return 16进制
     */
    public static final String getHexDigest(byte[] bytes) {
        try {
            MessageDigest messagedigest = MessageDigest.getInstance("MD5");
            messagedigest.update(bytes);
            byte[] bts = messagedigest.digest();
            int j = bts.length;
            // MD5 yields 16 bytes, so the result is 32 lowercase hex chars.
            char[] c = new char[j * 2];
            // Two chars are written per byte, high nibble first, so k advances by two each round.
            int k = 0;
            for (int i = 0; i < bts.length; i++) {
                byte byte0 = bts[i];
                // The byte widens to a sign-extended int, so the mask keeps the shifted high
                // nibble in 0..15; 0xAB gives 'a' then 'b'.
                c[k++] = HEX_DIGITS[byte0 >>> 4 & 0xf];
                // Low nibble; 0x05 gives '0' then '5', so leading zeros are kept and the length
                // stays fixed.
                c[k++] = HEX_DIGITS[byte0 & 0xf];
            }
            return new String(c);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * @return MD5 摘要
     */
    public static final byte[] getRawDigest(byte[] bytes) {
        try {
            MessageDigest messagedigest = MessageDigest.getInstance("MD5");
            messagedigest.update(bytes);
            return messagedigest.digest();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
