/*
 * Base64-encodes the UTF-8 bytes of an id, using Android's Base64 with DEFAULT flags.
 */
package com.sydalio.nonghuobang.utils;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Encodes an id for a request field: Base64 of its UTF-8 bytes (with line breaks, which callers
 * strip).
 */
public class SerialEncoder {

    public static String encodeId(String id) {
        // id must not be null; DEFAULT output ends with a newline.
        return Base64.encodeToString(id.getBytes(Charset.forName("UTF-8")), Base64.DEFAULT);
    }
}
