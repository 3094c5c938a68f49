/*
 * Converts an int to four big-endian bytes. The % 256 results are congruent to the low byte, so
 * the byte cast is correct for negative values too; 0x01020304 gives {1, 2, 3, 4}.
 */
package com.velraria.common;

public class IntBytes {

    //write integer to byte array
    public static byte[] toBytes(final int value) {
        byte[] bytes = new byte[4];

        //big-endian
        bytes[3] = (byte) (value % 256);
        bytes[2] = (byte) ((value >> 8) % 256);
        bytes[1] = (byte) ((value >> 16) % 256);
        bytes[0] = (byte) ((value >> 24) % 256);

        return bytes;
    }

    //write integer to an exist byte array
    public static byte[] writeInt(byte[] bytes, final int value) {
        if (bytes.length == 4) {
            //big-endian
            bytes[3] = (byte) (value % 256);
            bytes[2] = (byte) ((value >> 8) % 256);
            bytes[1] = (byte) ((value >> 16) % 256);
            bytes[0] = (byte) ((value >> 24) % 256);
        } else {
            bytes = null;
        }

        return bytes;
    }
}
