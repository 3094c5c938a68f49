/*
 * Subclasses supply the Android log tag through getCommonTag, which is called again on every log
 * call. Each level method builds its text with one shared helper. The methods differ only in which
 * Log method they call and whether they check LogConfig first, and that flag is read each time, so
 * a change takes effect at once.
 */
package cn.jiguang.api;

import android.util.Log;

import cn.jiguang.config.LogConfig;

/**
 * Logs "[module] message" under the subclass's tag. Debug, info and warn follow
 * LogConfig.logEnabled; errors always go out.
 */
public abstract class LogBase {
    public abstract String getCommonTag();

    public void dd(String module, String message) {
        if (LogConfig.logEnabled) Log.d(getCommonTag(), format(module, message));
    }

    public void ii(String module, String message) {
        if (LogConfig.logEnabled) Log.i(getCommonTag(), format(module, message));
    }

    public void ww(String module, String message) {
        if (LogConfig.logEnabled) Log.w(getCommonTag(), format(module, message));
    }

    public void ww(String module, String message, Throwable throwable) {
        if (LogConfig.logEnabled) Log.w(getCommonTag(), format(module, message), throwable);
    }

    public void ee(String module, String message) {
        Log.e(getCommonTag(), format(module, message));
    }

    public void ee(String module, String message, Throwable throwable) {
        Log.e(getCommonTag(), format(module, message), throwable);
    }

    /**
     * E.g. module "net" and message "up" give "[net] up"; a null part prints as "null".
     */
    private static String format(String module, String message) {
        return "[" + module + "] " + message;
    }
}
