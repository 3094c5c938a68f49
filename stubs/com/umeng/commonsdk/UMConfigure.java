// Stand-in for com.umeng.commonsdk.UMConfigure of the Umeng common SDK (the served
// com.umeng.umsdk:common clashes with the tree's com.umeng.commonsdk.statistics.common.DataHelper).
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.commonsdk.framework.ContextHolder;
import com.umeng.commonsdk.statistics.support.MobclickLog;
import com.umeng.commonsdk.statistics.support.ULog;
import com.umeng.socialize.utils.AppKeyUtils;

/** Starts the Umeng parts: application context and app key. */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    /**
     * Only the context and app key are used in this stub, and the channel, device type and push
     * secret are ignored, unlike the Umeng SDK, which keeps the channel to tag the data it
     * reports.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        ContextHolder.setAppContext(context);
        AppKeyUtils.setAppKey(appKey);
    }

    public static void setLogEnabled(boolean enabled) {
        ULog.enabled = enabled;
        MobclickLog.enabled = enabled;
    }
}
