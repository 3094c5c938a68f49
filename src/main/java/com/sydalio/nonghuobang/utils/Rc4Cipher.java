/*
 * Implements the RC4 stream cipher with hex helpers. The constructor runs the key schedule over a
 * 256-byte permutation, and crypt then XORs input with keystream bytes. The permutation and both
 * counters persist, so each call continues the stream. Decrypting therefore needs a fresh instance
 * built from the same key.
 */
package com.sydalio.nonghuobang.utils;

public class Rc4Cipher {
    private byte[] state;
    /**
     * These are the keystream positions; crypt advances them once per byte.
     */
    private int counterI, counterJ;

    /**
     * Rc4Cipher
     *
     * @param key key
     * @throws NullPointerException if the key is null or empty
     */
    public Rc4Cipher(byte[] key) throws NullPointerException {
        state = new byte[256];
        for (int i = 0; i < 256; i++) {
            state[i] = (byte) i;
        }
        counterI = 0;
        counterJ = 0;
        if (key == null || key.length == 0) {
            throw new NullPointerException();
        }
        int keyI = 0;
        int keyJ = 0;
        for (int i = 0; i < 256; i++) {
            // Masking with 0xFF reads the signed Java bytes as 0 to 255 and keeps the index inside
            // the 256-entry state.
            keyJ = (keyJ + (key[keyI] & 0xFF) + (state[i] & 0xFF)) & 0xFF;
            byte temp = state[i];
            state[i] = state[keyJ];
            state[keyJ] = temp;
            keyI++;
            // The key is cycled, so a 5-byte key is reused about 51 times over the 256 steps.
            keyI %= key.length;
        }
    }

    /**
     * Rc4Cipher
     *
     * @param key key
     */
    public Rc4Cipher(String key) throws NullPointerException {
        this(key.getBytes());
    }

    /**
     * cryptography function
     *
     * @param input input
     * @return change value
     */
    public byte[] crypt(byte[] input) {
        if (input == null) {
            return null;
        }
        byte[] output = new byte[input.length];
        for (int counter = 0; counter < input.length; counter++) {
            counterI = (counterI + 1) & 0xFF;
            counterJ = (counterJ + (state[counterI] & 0xFF)) & 0xFF;
            byte temp = state[counterI];
            state[counterI] = state[counterJ];
            state[counterJ] = temp;
            int transIndex = ((state[counterI] & 0xFF) + (state[counterJ] & 0xFF)) & 0xFF;
            // Encryption and decryption are the same XOR, given identical state.
            output[counter] = (byte) (input[counter] ^ state[transIndex]);
        }
        return output;
    }

    /**
     * bytes to hex
     *
     * @param b bytes
     * @return hex string
     */
    public static String bytesToHex(byte[] b) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            int n = (int) b[i];
            if (n < 0) {
                // Signed bytes are shifted to 0 to 255, e.g. -1 becomes 255, which gives "ff".
                n = 256 + n;
            }
            if (n < 16) {
                // This pads single digits, so 10 becomes "0a" and every byte yields two
                // characters.
                buffer.append("0");
            }
            buffer.append(Integer.toString(n, 16));
        }
        return buffer.toString();
    }

    /**
     * hex to byte
     *
     * @param hexString hex
     * @return bytes
     */
    public static byte[] hexToBytes(byte[] hexString) {
        if (hexString.length % 2 != 0) {
            throw new IllegalArgumentException("length is wrong!");
        }
        byte[] bytes = new byte[hexString.length / 2];
        for (int index = 0; index < hexString.length; index += 2) {
            String temp = null;
            temp = new String(hexString, index, 2);
            // The parse yields 0 to 255, and the cast wraps it back, e.g. "ff" to -1.
            bytes[index / 2] = (byte) Integer.parseInt(temp, 16);
        }
        return bytes;
    }

    /**
     * the main method
     */
    public static void main(String[] args) {
        String key = "RC4_KEY_PLACEHOLDER";
        Rc4Cipher rc4 = new Rc4Cipher(key);
        String server_input = "1271241123524,USD/JPY,C001,1,00003101";
        String hex = bytesToHex(rc4.crypt(server_input.getBytes()));

        // This second instance starts from the same initial state as the first, so it matches the
        // stream rc4 began with.
        Rc4Cipher rc5 = new Rc4Cipher(key);
        byte[] bys = hexToBytes(hex.getBytes());
    }
}
