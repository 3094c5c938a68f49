// Stand-in for com.umeng.analytics.MobclickAgent of the Umeng analytics SDK (the served
// com.umeng.umsdk:common clashes with the tree's com.umeng.commonsdk.statistics.common.DataHelper).
// Called members only. Pages and sessions are timed and written to the MobclickAgent log; nothing
// is sent.
package com.umeng.analytics;

import android.content.Context;

import com.umeng.commonsdk.statistics.support.MobclickLog;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {
    private static final Map<String, Long> pageStarts = new HashMap<String, Long>();
    private static long sessionStart;

    public static synchronized void onPageStart(String page) {
        pageStarts.put(page, System.currentTimeMillis());
    }

    /** Logs the page's duration; a page that was not started is ignored. */
    public static synchronized void onPageEnd(String page) {
        Long start = pageStarts.remove(page);
        if (start != null) {
            MobclickLog.infoMessage("page " + page + " " + (System.currentTimeMillis() - start) + " ms");
        }
    }

    public static synchronized void onResume(Context context) {
        sessionStart = System.currentTimeMillis();
    }

    public static synchronized void onPause(Context context) {
        if (sessionStart != 0) {
            MobclickLog.infoMessage("session " + (System.currentTimeMillis() - sessionStart) + " ms");
            sessionStart = 0;
        }
    }

    /** Ends the open session before the process goes. */
    public static void onKillProcess(Context context) {
        onPause(context);
    }
}
