/*
 * Parses a Base64 (no-wrap) X.509 encoded string into an RSA public key. Returns null on any
 * decoding, parsing or cast failure.
 */
package cn.jiguang.util.crypto;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

public final class RsaKeyUtils {
    public static RSAPublicKey parseRsaPublicKey(String encodedKey) {
        try {
            return ((RSAPublicKey)KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(encodedKey, 2))));
        }
        catch(Throwable t) {
            return null;
        }
    }
}
