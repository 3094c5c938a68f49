/*
 * Encrypts and decrypts strings with AesCrypto, using a key seed held in the instance. Output is
 * hex text, and it can also produce random 24-letter strings.
 */
package com.velraria.identity;

import com.velraria.common.AesCrypto;
import com.velraria.common.Base64Compat;

import java.util.Random;

public class TokenCipher {

    private String key = "XwYp8WL8bm6S4wu6yEYmLGy" +
            "4RRRdJDIhxCBdk3CiNZTwGoj1bScVZEeVp9vBiiIsgwDtqZ" +
            "HP8QLoFM6o6MRYjW8QqyrZBI654mqoUk5SOLDyzordzOU" +
            "5QhYguEJh54q3K1KqMEXpdEQJJjs1Urqjm2s4jgPfCZ4hMu" +
            "IjAMRrEQluA7FeoqWMJOwghcLcPVleQ8PLzAcaKidybm" +
            "whvNAxIyKRpbZlcDjNCcUvsJYvyzEA9VUIaHkIAJ62lpA" +
            "3EE3H";

    public TokenCipher() {
        // The seed actually passed to AesCrypto is the Base64 (NO_WRAP) form of the literal, not
        // the literal itself. decryptString therefore works only with output from another
        // TokenCipher instance.
        key = Base64Compat.encodeToString(key.getBytes(), 2);
    }

    private static Random random = new Random();

    /**
     * Base64-encodes the bytes first, then encrypts that text, so the hex result decrypts back to
     * Base64 text and not to the raw bytes.
     */
    public String encodeBytes(byte[] data) {
        String encKey = Base64Compat.encodeToString(data, 2);
        return AesCrypto.encrypt(key, encKey);
    }

    public String encryptString(String data) {
        return AesCrypto.encrypt(key, data);
    }

    public String decryptString(String data) {
        return AesCrypto.decrypt(key, data);
    }

    /**
     * Each character is 'A' plus nextInt(25), so it falls in 'A' through 'Y'. All calls share one
     * static Random.
     */
    public static String randomLetters() {
        StringBuffer sourceStringBuffer = new StringBuffer();

        for (int i =0; i < 24; ++i) {
            char randomChar = (char) ((random.nextInt(25)) + 'A');
            sourceStringBuffer.append(randomChar);
        }

        return sourceStringBuffer.toString();
    }
}
