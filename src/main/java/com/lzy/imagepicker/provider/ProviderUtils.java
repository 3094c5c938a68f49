/*
 * Builds a content-provider authority by appending ".provider" to the package name.
 */
package com.lzy.imagepicker.provider;

import android.content.Context;

public class ProviderUtils {

    public static String getAuthority(Context context) {
        return context.getPackageName() + ".provider";
    }
}
