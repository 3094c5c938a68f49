/*
 * Encrypts a string with an RSA private key using PKCS#1 v1.5 padding and encodes the ciphertext
 * with ByteStringEncoder; an empty source, a null key or any exception gives "".
 */
package com.unionpay.mobile.android.pboctransaction.service;

import android.text.TextUtils;

import com.unionpay.mobile.android.pboctransaction.ByteStringEncoder;

import java.security.PrivateKey;

import javax.crypto.Cipher;

public final class RsaEncryptor {


    public static String encrypt(PrivateKey privateKey, String source) {
        String encoded = "";
        try {
            if (!TextUtils.isEmpty(source) && (privateKey != null)) {
                Cipher rsaCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                int i = 245;
                byte[] s = new byte[i];
                // The source bytes (default charset) fill the start of a zero-filled 245-byte
                // block, so the cipher always gets 245 bytes; a longer source makes arraycopy
                // throw, which ends in "".
                System.arraycopy(source.getBytes(), 0, s, 0, source.getBytes().length);
                rsaCipher.init(Cipher.ENCRYPT_MODE, privateKey);
                byte[] encryptText = rsaCipher.doFinal(s);
                encoded = ByteStringEncoder.encode(encryptText);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encoded;
    }
}
