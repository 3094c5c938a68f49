/*
 * Wraps AES encryption of strings behind a seed string and hex text. encrypt and decrypt each
 * follow the same path: the seed's bytes feed generateKey, the raw key and data go to encryptBytes
 * or decryptBytes, and hex conversion links the binary ciphertext to text. Both methods return
 * null rather than throwing when any step fails. The hex helpers are also public for general use;
 * output is always uppercase.
 */
package com.velraria.common;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {
    public static final String TAG = "AESUtils";

    /**
     * Returns the ciphertext as uppercase hex, or null if key setup or encryption throws. Both
     * strings are turned into bytes with the platform default charset. With PKCS5 padding, a
     * 5-byte content pads to one 16-byte block, which gives 32 hex characters.
     */
    public static String encrypt(String seed, String content) {
        byte[] result = null;
        try {
            byte[] keyb = generateKey(seed.getBytes());
            result = encryptBytes(keyb, content.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (result != null)
            return bytesToHex(result);

        return null;
    }

    /**
     * Inverse of encrypt, and it needs the same seed. Failures are swallowed silently, unlike
     * encrypt, so bad hex, a wrong seed or bad padding all come back as null with nothing logged.
     */
    public static String decrypt(String seed, String content) {
        byte[] result = null;
        try {
            byte[] keyb = generateKey(seed.getBytes());
            byte[] buf = hexToBytes(content);
            result = decryptBytes(keyb, buf);
        } catch (Exception e) {
        }

        if (result != null)
            return new String(result);

        return null;
    }

    // derives a 128-bit AES key deterministically from the seed
    private static byte[] generateKey(byte[] seeds) throws Exception {
        final KeyGenerator kgen = KeyGenerator.getInstance("AES");
        final SecureRandom sr = SecureRandom.getInstance("SHA1PRNG","Crypto");
        sr.setSeed(seeds);
        kgen.init(128, sr);
        final SecretKey skey = kgen.generateKey();
        return skey.getEncoded();
    }

    /**
     * Both cipher methods build the IV from a fresh array of the cipher's block size, so
     * encryptBytes and decryptBytes always agree on it. The same key and plaintext therefore
     * always give the same ciphertext.
     */
    private static byte[] encryptBytes(byte[] objr, byte[] objs)
            throws Exception {
        final SecretKeySpec skey = new SecretKeySpec(objr, "AES");
        final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        final IvParameterSpec iv = new IvParameterSpec(
                new byte[cipher.getBlockSize()]);
        cipher.init(Cipher.ENCRYPT_MODE, skey, iv);
        return cipher.doFinal(objs);
    }

    private static byte[] decryptBytes(byte[] objr, byte[] objs)
            throws Exception {
        final SecretKeySpec skey = new SecretKeySpec(objr, "AES");
        final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        final IvParameterSpec iv = new IvParameterSpec(
                new byte[cipher.getBlockSize()]);
        cipher.init(Cipher.DECRYPT_MODE, skey, iv);
        return cipher.doFinal(objs);
    }

    public static String toHex(String txt) {
        return bytesToHex(txt.getBytes());
    }

    public static String fromHex(String hex) {
        return new String(hexToBytes(hex));
    }

    /**
     * Reads two characters per byte, so an odd-length string drops its last character. Each pair
     * is parsed as base 16 and narrowed, so "FF" gives 255, which becomes byte -1. A non-hex pair
     * throws NumberFormatException.
     */
    public static byte[] hexToBytes(String str) {
        int len = str.length() / 2;
        byte[] buffer = new byte[len];
        for (int i = 0; i < len; i++) {
            buffer[i] = Integer.valueOf(str.substring(i * 2, i * 2 + 2),
                    16).byteValue();
        }
        return buffer;
    }

    /**
     * A null array gives "" rather than null, so callers can't tell null from an empty array.
     */
    public static String bytesToHex(byte[] data) {
        if (data == null) {
            return "";
        } else {
            StringBuffer md5str = new StringBuffer(data.length * 2);
            for (int i = 0; i < data.length; i++) {
                appendHexByte(md5str, data[i]);
            }
            return md5str.toString();
        }
    }

    private static final String base16String = "0123456789ABCDEF";

    /**
     * Masking with 0xF after the shift removes the sign extension of negative bytes, so byte -1
     * appends "FF".
     */
    private static void appendHexByte(StringBuffer sb, byte b) {
        sb.append(base16String.charAt((b >> 4) & 0xF)).append(
                base16String.charAt(b & 0xF));
    }
}
