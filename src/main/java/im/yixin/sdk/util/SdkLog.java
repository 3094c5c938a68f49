/*
 * Static logging helpers that forward to Android Log only while the flag for that level is set;
 * info is off and error is on until a setter changes these shared static flags, and every tag is
 * the prefix plus the caller's simple class name.
 */
package im.yixin.sdk.util;

import android.util.Log;

/**
 * feature: 日志记录工具
 * 
 */
public class SdkLog {

    /**
     * 输出Info级别日志
     * 
     * @param clazz 调用class
     * @param msg 日志消息内容
     */
    public static void logInfo(Class clazz, String msg) {
        if (sLogInfo) {
            // For example, passing BitmapCodec.class gives the tag "Yixin.SDK.BitmapCodec".
            Log.i(PREFIX + clazz.getSimpleName(), msg);
        }
    }

    /**
     * 指定是否输出Info日志（默认为false）
     * 
     * @param showInfo 是否输出Info日志
     */
    public static void setInfoEnabled(boolean showInfo) {
        sLogInfo = showInfo;
    }

    private static boolean sLogInfo = false;

    /**
     * 输出Error级别日志
     * 
     * @param clazz 调用class
     * @param msg 日志消息内容
     */
    public static void logError(Class clazz, String msg) {
        if (sLogError) {
            Log.e(PREFIX + clazz.getSimpleName(), msg);
        }
    }

    /**
     * 指定是否输出Error日志（默认为true）
     * 
     * @param showError 是否输出Error日志
     */
    public static void setErrorEnabled(boolean showError) {
        sLogError = showError;
    }

    private static boolean sLogError = true;
    private static final String PREFIX = "Yixin.SDK.";
}
