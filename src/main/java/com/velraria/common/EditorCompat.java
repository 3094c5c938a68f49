/*
 * Commits SharedPreferences edits with the asynchronous apply and ignores a null editor.
 */
package com.velraria.common;

import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.os.Build;

public class EditorCompat {

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static void applyEditor(final SharedPreferences.Editor editor) {
        if (editor != null) {
            editor.apply();
        }
    }

}
