// Stand-in for com.umeng.socialize.UMShareAPI of the Umeng share SDK (not served). Called members
// only. No platform SDK waits for activity results here, so there is nothing to hand on or release.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

import com.umeng.commonsdk.framework.ContextHolder;

public class UMShareAPI {
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    /** Also keeps the application context for the share SDK. */
    public static synchronized UMShareAPI get(Context context) {
        ContextHolder.setAppContext(context);
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
