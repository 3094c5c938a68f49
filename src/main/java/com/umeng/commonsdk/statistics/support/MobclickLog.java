/*
 * Static logging facade that formats messages and writes them to the Android log, but only while
 * the public enabled flag is true. The public logging entry points take a printf-style pattern
 * (with an explicit or default Locale), a plain message, a Throwable, or a message plus Throwable.
 * Each one calls one of the print* methods, which checks enabled and hands off to chunkAndLog.
 * chunkAndLog splits long text into slices of maxLength characters and picks the Log level from an
 * int code. It then logs any stack trace built by stackTraceToString as a single entry. Exceptions
 * raised while formatting are caught and logged at error level under the default tag.
 */
package com.umeng.commonsdk.statistics.support;

import android.text.TextUtils;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Formatter;
import java.util.Locale;

/**
 * 日志工具类
 */
public class MobclickLog {
    /**
     * Private level codes whose only use is to select a branch in chunkAndLog's switch statements.
     */
    private static final int VERBOSE = 1;
    private static final int DEBUG = 2;
    private static final int INFO = 3;
    private static final int WARN = 4;
    private static final int ERROR = 5;
    /**
     * Global switch read by every print* method; it starts false, so nothing reaches the log until
     * a caller sets it to true.
     */
    public static boolean enabled = false;
    /**
     * Tag used by every entry point except the pattern-free branch of
     * info/debug/error/verbose/warn, which uses fmt itself as the tag.
     */
    private static String TAG = "MobclickAgent";
    /**
     * Characters per Log call for message text; for example, a 4500-character message is written
     * as slices of 2000, 2000 and 500.
     */
    private static int maxLength = 2000;

    private MobclickLog() {
    }

    /**
     * Formats with the given Locale, so locale-sensitive conversions such as %,d or %.2f follow
     * it, and logs the result at info level under TAG. A bad pattern or an argument mismatch is
     * caught and logged as an error stack trace instead of propagating to the caller.
     */
    public static void infoLocale(Locale locale, String fmt, Object... args) {
        try {
            Formatter formatter = new Formatter(locale);
            String msg = formatter.format(fmt, args).toString();
            printInfo(TAG, msg, null);
        } catch (Throwable e) {
            errorThrowable(e);
        }
    }

    /**
     * Same locale-aware formatting path as infoLocale, written at debug level.
     */
    public static void debugLocale(Locale locale, String fmt, Object... args) {
        try {
            Formatter formatter = new Formatter(locale);
            String msg = formatter.format(fmt, args).toString();
            printDebug(TAG, msg, null);
        } catch (Throwable e) {
            errorThrowable(e);
        }
    }

    public static void errorLocale(Locale locale, String fmt, Object... args) {
        try {
            Formatter formatter = new Formatter(locale);
            String msg = formatter.format(fmt, args).toString();
            printError(TAG, msg, null);
        } catch (Throwable e) {
            errorThrowable(e);
        }
    }

    public static void verboseLocale(Locale locale, String fmt, Object... args) {
        try {
            Formatter formatter = new Formatter(locale);
            String msg = formatter.format(fmt, args).toString();
            printVerbose(TAG, msg, null);
        } catch (Throwable e) {
            errorThrowable(e);
        }
    }

    public static void warnLocale(Locale locale, String fmt, Object... args) {
        try {
            Formatter formatter = new Formatter(locale);
            String msg = formatter.format(fmt, args).toString();
            printWarn(TAG, msg, null);
        } catch (Throwable e) {
            errorThrowable(e);
        }
    }

    /**
     * Two calling styles share this method. If fmt contains '%', it is a pattern formatted with
     * the default locale and logged under TAG, e.g. info("n=%d", 3) logs "n=3". Otherwise fmt is
     * the tag and args[0] is the message, e.g. info("Net", "timeout") logs "timeout" under tag
     * "Net".
     */
    public static void info(String fmt, Object... args) {
        try {
            if (fmt.contains("%")) {
                Formatter formatter = new Formatter();
                String msg = formatter.format(fmt, args).toString();
                printInfo(TAG, msg, null);
            } else {
                // In this branch args[0] must exist and be a String, or the throw lands in the
                // catch below. A null args array gives an empty message, which chunkAndLog
                // ignores, so nothing is logged.
                printInfo(fmt, args != null ? (String) args[0] : "", null);
            }
        } catch (Throwable e) {
            // errorThrowable is itself gated by enabled, so formatting failures produce no output
            // while logging is off.
            errorThrowable(e);
        }
    }

    /**
     * Same dual-style handling as info (pattern with TAG, or tag plus first argument), at debug
     * level.
     */
    public static void debug(String fmt, Object... args) {
        try {
            if (fmt.contains("%")) {
                Formatter formatter = new Formatter();
                String msg = formatter.format(fmt, args).toString();
                printDebug(TAG, msg, null);
            } else {
                printDebug(fmt, args != null ? (String) args[0] : "", null);
            }
        } catch (Throwable e) {
            errorThrowable(e);
        }
    }

    /**
     * Same dual-style handling as info, at error level.
     */
    public static void error(String fmt, Object... args) {
        try {
            if (fmt.contains("%")) {
                Formatter formatter = new Formatter();
                String msg = formatter.format(fmt, args).toString();
                printError(TAG, msg, null);
            } else {
                printError(fmt, args != null ? (String) args[0] : "", null);
            }
        } catch (Throwable e) {
            errorThrowable(e);
        }
    }

    /**
     * Same dual-style handling as info, at verbose level.
     */
    public static void verbose(String fmt, Object... args) {
        try {
            if (fmt.contains("%")) {
                Formatter formatter = new Formatter();
                String msg = formatter.format(fmt, args).toString();
                printVerbose(TAG, msg, null);
            } else {
                printVerbose(fmt, args != null ? (String) args[0] : "", null);
            }
        } catch (Throwable e) {
            errorThrowable(e);
        }
    }

    /**
     * Same dual-style handling as info, at warn level.
     */
    public static void warn(String fmt, Object... args) {
        try {
            if (fmt.contains("%")) {
                Formatter formatter = new Formatter();
                String msg = formatter.format(fmt, args).toString();
                printWarn(TAG, msg, null);
            } else {
                printWarn(fmt, args != null ? (String) args[0] : "", null);
            }
        } catch (Throwable e) {
            errorThrowable(e);
        }
    }

    // ~~~~~~~ 打印throwable

    public static void infoThrowable(Throwable throwable) {
        // A null message makes chunkAndLog skip the text part, so only the stack trace is written.
        printInfo(TAG, null, throwable);
    }

    public static void verboseThrowable(Throwable throwable) {
        printVerbose(TAG, null, throwable);
    }

    public static void warnThrowable(Throwable throwable) {
        printWarn(TAG, null, throwable);
    }

    public static void debugThrowable(Throwable throwable) {
        printDebug(TAG, null, throwable);
    }

    public static void errorThrowable(Throwable throwable) {
        printError(TAG, null, throwable);
    }

    // ~~~~~ 带有throwable的

    public static void infoWithThrowable(String msg, Throwable t) {
        // Writes msg (sliced if long) first and then the stack trace, as separate entries at the
        // same level.
        printInfo(TAG, msg, t);
    }

    public static void verboseWithThrowable(String msg, Throwable t) {
        printVerbose(TAG, msg, t);
    }

    public static void warnWithThrowable(String msg, Throwable t) {
        printWarn(TAG, msg, t);
    }

    public static void debugWithThrowable(String msg, Throwable t) {
        printDebug(TAG, msg, t);
    }

    public static void errorWithThrowable(String msg, Throwable t) {
        printError(TAG, msg, t);
    }

    public static void verboseMessage(String msg) {
        printVerbose(TAG, msg, null);
    }

    public static void debugMessage(String msg) {
        printDebug(TAG, msg, null);
    }

    public static void infoMessage(String msg) {
        printInfo(TAG, msg, null);
    }

    public static void warnMessage(String msg) {
        printWarn(TAG, msg, null);
    }

    public static void errorMessage(String msg) {
        printError(TAG, msg, null);
    }

    // ~~~~~Real Do it
    public static void printVerbose(String tag, String msg, Throwable throwable) {
        // The five print* methods differ only in the level code they pass; each does nothing while
        // enabled is false, and the tag argument lets callers replace TAG.
        if (enabled == true) {
            chunkAndLog(VERBOSE, tag, msg, throwable);
        }
    }

    public static void printDebug(String tag, String msg, Throwable throwable) {
        if (enabled == true) {
            chunkAndLog(DEBUG, tag, msg, throwable);
        }
    }

    public static void printInfo(String tag, String msg, Throwable throwable) {
        if (enabled == true) {
            chunkAndLog(INFO, tag, msg, throwable);
        }
    }

    public static void printWarn(String tag, String msg, Throwable throwable) {
        if (enabled == true) {
            chunkAndLog(WARN, tag, msg, throwable);
        }
    }

    public static void printError(String tag, String msg, Throwable throwable) {
        if (enabled == true) {
            chunkAndLog(ERROR, tag, msg, throwable);
        }
    }

    /**
     * Writes msg in consecutive maxLength-character slices, then the throwable's stack trace as
     * one entry. A null or empty msg skips the first part, and a null throwable skips the second.
     */
    private static void chunkAndLog(int methodType, String tag, String msg, Throwable throwable) {
        String chunk = "";
        if (!TextUtils.isEmpty(msg)) {
            int msgLength = msg.length();
            int start = 0;
            int end = maxLength;
            int i = 0;
            // 每次限制maxLength长度char打印
            while (i < 100) {
                // The comparison is strictly greater, so a message of exactly 2000 characters
                // falls through to the final write as a single slice.
                if (msgLength > end) {
                    switch (methodType) {
                        case VERBOSE:
                            Log.v(tag, msg.substring(start, end));
                            break;
                        case DEBUG:
                            Log.d(tag, msg.substring(start, end));
                            break;
                        case INFO:
                            Log.i(tag, msg.substring(start, end));
                            break;
                        case WARN:
                            Log.w(tag, msg.substring(start, end));
                            break;
                        case ERROR:
                            Log.e(tag, msg.substring(start, end));
                            break;
                    }

                    // Advances the window. For 4500 characters it moves 0–2000, then 2000–4000,
                    // then 4000–6000; there 4500 > 6000 fails and the tail 4000–4500 is written
                    // below.
                    start = end;
                    end = end + maxLength;
                    i++;
                    continue;
                }

                // Final slice from start to the end of the message, reached once the remaining
                // text fits in one window.
                switch (methodType) {
                    case VERBOSE:
                        Log.v(tag, msg.substring(start, msgLength));
                        break;
                    case DEBUG:
                        Log.d(tag, msg.substring(start, msgLength));
                        break;
                    case INFO:
                        Log.i(tag, msg.substring(start, msgLength));
                        break;
                    case WARN:
                        Log.w(tag, msg.substring(start, msgLength));
                        break;
                    case ERROR:
                        Log.e(tag, msg.substring(start, msgLength));
                        break;
                }

                break;
            }
        }

        // The stack trace is logged in a single call, not sliced, however long it is.
        if (throwable != null) {
            chunk = stackTraceToString(throwable);
            // Skips the write when stackTraceToString returned an empty string because rendering
            // the trace threw.
            if (!TextUtils.isEmpty(chunk)) {
                switch (methodType) {
                    case VERBOSE:
                        Log.v(tag, chunk);
                        break;
                    case DEBUG:
                        Log.d(tag, chunk);
                        break;
                    case INFO:
                        Log.i(tag, chunk);
                        break;
                    case WARN:
                        Log.w(tag, chunk);
                        break;
                    case ERROR:
                        Log.e(tag, chunk);
                        break;
                }
            }
        }
    }

    /**
     * Renders printStackTrace output into a String through a PrintWriter over a StringWriter. It
     * returns an empty string if anything throws, including a null throwable, and closes both
     * writers in finally.
     */
    public static String stackTraceToString(Throwable throwable) {
        StringWriter sw = null;
        PrintWriter pw = null;
        String exp = "";
        try {
            sw = new StringWriter();
            pw = new PrintWriter(sw);
            throwable.printStackTrace(pw);
            // Flushes so everything printed has reached sw before it is read.
            pw.flush();
            sw.flush();
            exp = sw.toString();
        } catch (Throwable ignored) {
        } finally {
            // A failure while closing is swallowed, so the method still returns exp.
            try {
                if (sw != null) {
                    sw.close();
                }
            } catch (Throwable ignored) {
            }

            if (pw != null) {
                pw.close();
            }
        }

        return exp;
    }
}
