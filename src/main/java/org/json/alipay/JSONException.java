/*
 * Unchecked error that the JSON parser and writer raise, carrying only a message.
 */
package org.json.alipay;

/**
 * Alipay's org.json error. Unchecked, so the codec's parse and convert calls declare no throws.
 */
public class JSONException extends RuntimeException {
    public JSONException(String message) {
        super(message);
    }
}
