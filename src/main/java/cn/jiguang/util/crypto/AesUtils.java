/*
 * AES helpers plus derivation of numeric key strings. transformNumber and deriveKey turn a number
 * into text through a digit-selected multiply-and-remainder formula followed by StringEncoder.
 * deriveKey also stores its result in cachedKey, which getKey returns. packEncrypted splits a
 * packet into a 24-byte header and a body, encrypts the body in ECB mode under a key derived from
 * the device id or from the value set by setSeed, and rewrites the header's length bytes. The CBC
 * and ECB methods share buildKeyBytes for key bytes, and the CBC ones share createIv, which builds
 * the IV by reflection.
 */
package cn.jiguang.util.crypto;

import android.util.Base64;

import cn.jiguang.core.device.DeviceInfoProvider;
import cn.jiguang.common.StringEncoder;

import cn.jiguang.reflect.ReflectUtil;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesUtils {
    /**
     * Holds the last key produced by deriveKey and stays empty until then.
     */
    private static String cachedKey;
    /**
     * Number passed to deriveKey when packEncrypted is called with keyType 0; it is set through
     * setSeed.
     */
    private static int seed;

    static {
        AesUtils.cachedKey = "";
        AesUtils.seed = 0;
    }

    public AesUtils() {
        super();
    }

    /**
     * Passes a random value in 0..16777215 to transformNumber.
     */
    public static String nextKey() {
        return AesUtils.transformNumber(((long)AesUtils.randomInt()));
    }

    // Multiplier and modulus are picked by the last decimal digit of the number.
    public static String transformNumber(long number) {
        long result = 0;
        // The cast applies before %, so the digit comes from the low 32 bits, and negative numbers
        // give negative remainders that fall to default. For example 1234 has digit 4 and gives
        // 13*1234 + 1234%96 = 16042 + 82 = 16124, whose decimal text goes to StringEncoder.
        switch(((int)number % 10)) {
            case 1: {
                result = 5 * number + number % 88;
                break;
            }
            case 2: {
                result = 23 * number + number % 15;
                break;
            }
            case 3: {
                result = 3 * number + number % 73;
                break;
            }
            case 4: {
                result = 13 * number + number % 96;
                break;
            }
            case 5: {
                result = 17 * number + number % 49;
                break;
            }
            case 6: {
                result = 7 * number + number % 68;
                break;
            }
            case 7: {
                result = 31 * number + number % 39;
                break;
            }
            case 8: {
                result = 29 * number + number % 41;
                break;
            }
            case 9: {
                result = 37 * number + number % 91;
                break;
            }
            default: {
                result = 8 * number + number % 74;
                break;
            }
        }

        return StringEncoder.encode(new StringBuilder().append("").append(result).toString());
    }

    public static String encryptAes(String plainText) {
        String result = "";
        try {
            // The guard checks the length of the empty literal rather than a key, so this branch
            // sets result to null and the cipher code below is not reached.
            if("".length() != 16) {
                result = null;
            }
            else {
                byte[] keyBytes = AesUtils.buildKeyBytes("", "ASCII");
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                // Mode 1 is Cipher.ENCRYPT_MODE, and the key bytes also serve as the IV.
                cipher.init(1, new SecretKeySpec(keyBytes, "AES"), AesUtils.createIv(keyBytes));
                result = Base64.encodeToString(cipher.doFinal(plainText.getBytes()), 2);
            }
        }
        catch(Exception e) {
        }

        return result;
    }

    /**
     * Needs a 16-character key, used both as the AES-128 key and as the IV. The cipher text is
     * Base64 without line wraps (flag 2). A null key, any other key length, or any decryption
     * failure gives null. The plain bytes are decoded with the platform default charset.
     */
    public static String decryptAes(String cipherText, String key) {
        String result = null;
        if(key != null) {
            try {
                if(key.length() == 16) {
                    byte[] keyBytes = AesUtils.buildKeyBytes(key, "ASCII");
                    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                    // Mode 2 is Cipher.DECRYPT_MODE.
                    cipher.init(2, new SecretKeySpec(keyBytes, "AES"), AesUtils.createIv(keyBytes));
                    return new String(cipher.doFinal(Base64.decode(cipherText, 2)));
                }
            }
            catch(Exception e) {
            }
        }

        return result;
    }

    /**
     * Calls the byte[] constructor of IvParameterSpec through ReflectUtil.newInstance2. On failure
     * it prints the stack trace and returns null, which the callers pass straight to Cipher.init.
     */
    private static IvParameterSpec createIv(byte[] ivBytes) {
        try {
            Class[] parameterTypes = new Class[]{byte[].class};
            return ReflectUtil.newInstance2(IvParameterSpec.class, new Object[]{ivBytes}, parameterTypes);
        }
        catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void setSeed(int value) {
        AesUtils.seed = value;
    }

    /**
     * ECB with PKCS7 padding and no IV. The key's bytes must form a valid AES key length of 16, 24
     * or 32, or init throws.
     */
    public static byte[] encryptAesEcb(String key, byte[] data) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] keyBytes = AesUtils.buildKeyBytes(key, "utf-8");
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
        cipher.init(1, keySpec);
        return cipher.doFinal(data);
    }

    /**
     * The packet must be at least 24 bytes, or the body array gets a negative size and the method
     * throws. keyType 1 derives the key from the device id and 0 from seed; any other value leaves
     * key as the empty string. Each derivation also updates cachedKey.
     */
    public static byte[] packEncrypted(byte[] packet, int keyType) {
        byte[] result;
        int length = packet.length;
        byte[] header = new byte[24];
        byte[] body = new byte[length - header.length];
        System.arraycopy(packet, 0, header, 0, header.length);
        System.arraycopy(packet, header.length, body, 0, body.length);
        String key = "";
        if(keyType == 1) {
            key = AesUtils.deriveKey(DeviceInfoProvider.getDeviceId(null));
        }
        else if(keyType == 0) {
            key = AesUtils.deriveKey(((long)AesUtils.seed));
        }

        try {
            body = AesUtils.encryptAesEcb(key, body);
            // For example, a 40-byte packet has a 16-byte body, which PKCS7 pads to 32 bytes. The
            // total is then 56, so bytes 0 and 1 become 0x80 and 0x38.
            int total = body.length + header.length;
            byte[] packed = new byte[total];
            System.arraycopy(header, 0, packed, 0, header.length);
            System.arraycopy(body, 0, packed, header.length, body.length);
            // The first two bytes carry the new total length, with the high bit flagging encryption.
            packed[0] = ((byte)(total >>> 8 & 255));
            packed[1] = ((byte)(total & 255));
            packed[0] = ((byte)(packed[0] | 0x80));
            result = packed;
        }
        catch(Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * CBC with PKCS5 padding, using separate key and IV strings, both encoded as UTF-8. Returns
     * null only for a null key; a null iv throws a NullPointerException.
     */
    public static byte[] encryptAesCbc(byte[] data, String key, String iv) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        if(key == null) {
            return null;
        }

        byte[] keyBytes = AesUtils.buildKeyBytes(key, "utf-8");
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(1, keySpec, AesUtils.createIv(iv.getBytes("utf-8")));
        return cipher.doFinal(data);
    }

    public static int randomInt() {
        // Masking with 16777215 keeps the low 24 bits, so the result stays in 0..16777215. This
        // holds even when Math.abs leaves Integer.MIN_VALUE negative; that value masks to 0.
        return Math.abs(new SecureRandom().nextInt()) & 16777215;
    }

    /**
     * Encoding the two halves and joining them gives the same bytes as encoding the whole string.
     * The array is sized by character count, so it matches only when each character encodes to one
     * byte; a multi-byte character makes arraycopy throw.
     */
    private static byte[] buildKeyBytes(String key, String charsetName) throws UnsupportedEncodingException {
        byte[] keyBytes = new byte[key.length()];
        byte[] firstHalf = key.substring(0, key.length() / 2).getBytes(charsetName);
        byte[] secondHalf = key.substring(key.length() / 2).getBytes(charsetName);
        System.arraycopy(firstHalf, 0, keyBytes, 0, firstHalf.length);
        System.arraycopy(secondHalf, 0, keyBytes, firstHalf.length, secondHalf.length);
        return keyBytes;
    }

    public static String getKey() {
        return AesUtils.cachedKey;
    }

    // Like transformNumber, but the case is picked from the last two digits and the result is cached.
    private static String deriveKey(long number) {
        String digits = String.valueOf(number);
        int length = digits.length();
        if(length >= 2) {
            digits = digits.substring(length - 2, length);
        }

        long result = 0;
        // Taking the last two characters and then % 10 still yields the last digit for
        // non-negative numbers, so 1234 gives 16124 here as well. The two methods differ for
        // negatives: -123 reads "23" and takes case 3, while transformNumber falls to default.
        switch(Integer.parseInt(digits) % 10) {
            case 1: {
                result = 5 * number + number % 88;
                break;
            }
            case 2: {
                result = 23 * number + number % 15;
                break;
            }
            case 3: {
                result = 3 * number + number % 73;
                break;
            }
            case 4: {
                result = 13 * number + number % 96;
                break;
            }
            case 5: {
                result = 17 * number + number % 49;
                break;
            }
            case 6: {
                result = 7 * number + number % 68;
                break;
            }
            case 7: {
                result = 31 * number + number % 39;
                break;
            }
            case 8: {
                result = 29 * number + number % 41;
                break;
            }
            case 9: {
                result = 37 * number + number % 91;
                break;
            }
            default: {
                result = 8 * number + number % 74;
                break;
            }
        }

        // Each call overwrites cachedKey, so getKey reflects the most recent derivation.
        AesUtils.cachedKey = StringEncoder.encode(new StringBuilder().append("").append(result).toString());
        return AesUtils.cachedKey;
    }

    /**
     * decryptAes already turns its failures into null, so null, not fallback, is the usual failure
     * result here.
     */
    public static String decryptQuietly(String cipherText, String fallback) {
        try {
            return AesUtils.decryptAes(cipherText, "");
        }
        catch(Exception e) {
            return fallback;
        }
    }

    /**
     * ECB with no padding, so data length must be a multiple of 16 or doFinal throws. Padding
     * added by encryptAesEcb is left in the output.
     */
    public static byte[] decryptAesEcb(String key, byte[] data) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] keyBytes = AesUtils.buildKeyBytes(key, "utf-8");
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(2, keySpec);
        return cipher.doFinal(data);
    }
}
