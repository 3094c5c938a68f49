/*
 * Thin pass-through to android.util.Base64 string encoding, kept as a single call site for the API
 * level 8 requirement.
 */
package com.velraria.common;

import android.annotation.TargetApi;
import android.util.Base64;

public class Base64Compat {

    @TargetApi(8)
    public static String encodeToString(byte[] input, int flags) {
        return Base64.encodeToString(input, flags);
    }
}
