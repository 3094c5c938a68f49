/*
 * Formats bytes as upper-case hexadecimal text.
 */
package com.unionpay.mobile.android.pboctransaction.apdu;

public final class HexUtil {
    /** The first length bytes as upper-case hex, two digits each: {0x6f, 0x00} gives "6F00". */
    public static String toHexString(byte[] data, int length) {
        // Each byte gives exactly two characters, so the builder never has to grow; length must
        // not be larger than data.length.
        StringBuilder builder = new StringBuilder(length * 2);
        for (int i = 0; i < length; i++) {
            // The mask is needed because bytes are signed: for 0xFF, data[i] >> 4 is -1, and & 0xf
            // makes it 15, which becomes 'f' and then 'F' because forDigit returns lower case.
            builder.append(Character.toUpperCase(Character.forDigit((data[i] >> 4) & 0xf, 16)));
            builder.append(Character.toUpperCase(Character.forDigit(data[i] & 0xf, 16)));
        }
        return builder.toString();
    }
}
