// Stand-in for Alibaba TLog (com.taobao.tao.log, not served): writes each entry to android.util.Log
// under the module as tag. Called members only.
package com.taobao.tao.log;

import android.util.Log;

public class TLog {
    public static void logv(String module, String... args) { Log.v(module, join(args)); }
    public static void logd(String module, String... args) { Log.d(module, join(args)); }
    public static void logi(String module, String... args) { Log.i(module, join(args)); }
    public static void logw(String module, String... args) { Log.w(module, join(args)); }
    public static void loge(String module, String... args) { Log.e(module, join(args)); }
    public static void logv(String module, String arg) { Log.v(module, arg); }
    public static void logd(String module, String arg) { Log.d(module, arg); }
    public static void logi(String module, String arg) { Log.i(module, arg); }
    public static void logw(String module, String arg) { Log.w(module, arg); }
    public static void loge(String module, String arg) { Log.e(module, arg); }
    public static void logw(String module, String arg, Throwable t) { Log.w(module, arg, t); }
    public static void loge(String module, String arg, Throwable t) { Log.e(module, arg, t); }
    public static void formatLogv(String module, String format, Object... args) { Log.v(module, String.format(format, args)); }
    public static void formatLogd(String module, String format, Object... args) { Log.d(module, String.format(format, args)); }
    public static void formatLogi(String module, String format, Object... args) { Log.i(module, String.format(format, args)); }
    public static void formatLogw(String module, String format, Object... args) { Log.w(module, String.format(format, args)); }
    public static void formatLoge(String module, String format, Object... args) { Log.e(module, String.format(format, args)); }
    public static void traceLog(String module, String logText) { Log.i(module, logText); }
    public static void userOptionLog(String module, String arg1, String arg2, String logText) { Log.i(module, join(arg1, arg2, logText)); }
    public static void logicErrorLog(String module, String arg1, String logText) { Log.e(module, join(arg1, logText)); }
    public static void sceneLog(String module, String arg1, String logText) { Log.i(module, join(arg1, logText)); }

    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(part);
        }
        return sb.toString();
    }
}
