/*
 * Static logger that turns formatted text, plain messages and Throwables into Android log entries,
 * producing output only after the public enabled flag is set to true. Entry points build a
 * message, either printf-style with an explicit or default Locale or as a tag/message pair. They
 * pass it, with the fixed "ULog" tag or a caller tag, to one of five print* methods; each checks
 * enabled and calls chunkAndLog with a level code. chunkAndLog writes the text in 2000-character
 * slices, then the stack trace from stackTraceToString as one entry. Formatting exceptions are
 * caught and reported at error level rather than thrown.
 */
package com.umeng.commonsdk.statistics.support;

import android.text.TextUtils;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Formatter;
import java.util.Locale;

public class ULog {

    /**
     * Private codes used only to choose the Log call in chunkAndLog's switch statements.
     */
    private static final int VERBOSE = 1;
    private static final int DEBUG = 2;
    private static final int INFO = 3;
    private static final int WARN = 4;
    private static final int ERROR = 5;
    /**
     * Checked by every print* method and false initially, so callers must set it before any entry
     * is written.
     */
    public static boolean enabled = false;
    /**
     * Default tag for all entry points except the pattern-free branch of the five level methods,
     * where fmt becomes the tag.
     */
    private static String TAG = "ULog";
    /**
     * Slice size in characters for message text; a 2500-character message becomes two entries, of
     * 2000 and 500.
     */
    private static int maxLength = 2000;

    private ULog() {
    }

    // ~~form Locale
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
     * Same locale-bound formatting as infoLocale, logged at debug level.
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

    // ~~~~~ DefaultLocale

    public static void info(String fmt, Object... args) {
        // When fmt contains '%', it is formatted with the default locale and logged under TAG,
        // e.g. info("id=%s", "a") logs "id=a". Otherwise fmt serves as the tag and the first
        // argument as the text, e.g. info("Push", "ok") logs "ok" under tag "Push".
        try {
            if (fmt.contains("%")) {
                Formatter formatter = new Formatter();
                String msg = formatter.format(fmt, args).toString();
                printInfo(TAG, msg, null);
            } else {
                // Requires args[0] to be present and a String, or the throw is handled by the
                // catch below. A null array yields an empty message, which produces no output.
                printInfo(fmt, args != null ? (String) args[0] : "", null);
            }
        } catch (Throwable e) {
            // Reported through errorThrowable, which also obeys enabled, so nothing appears while
            // logging is off.
            errorThrowable(e);
        }
    }

    /**
     * Same pattern-or-tag selection as info, at debug level.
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
     * Same pattern-or-tag selection as info, at error level.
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
     * Same pattern-or-tag selection as info, at verbose level.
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
     * Same pattern-or-tag selection as info, at warn level.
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
        // Passes a null message, so chunkAndLog writes only the stack trace.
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
        // Produces the message entries first, then a separate stack-trace entry at the same level.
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
        // Each print* method forwards only when enabled is true, passing its own level code; the
        // tag parameter lets callers bypass TAG.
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
     * Writes msg in slices of maxLength characters, then the throwable's full stack trace as one
     * entry. An empty or null msg skips the slicing, and a null throwable skips the trace.
     */
    private static void chunkAndLog(int methodType, String tag, String msg, Throwable throwable) {
        if (!TextUtils.isEmpty(msg)) {
            int msgLength = msg.length();
            int start = 0;
            int end = maxLength;
            int i = 0;
            // 每次限制maxLength长度char打印
            while (i < 100) {
                // Strict comparison: text of exactly 2000 characters is written by the final
                // branch as one piece.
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

                    // Shifts the window by maxLength. For 4100 characters the slices are 0–2000
                    // and 2000–4000, then 4100 > 6000 fails and 4000–4100 is written below.
                    start = end;
                    end = end + maxLength;
                    i++;
                    continue;
                }

                // Writes whatever remains, from start to the end of the message, and leaves the
                // loop.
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

        // The stack trace is written in a single Log call without slicing.
        String chunk = "";
        if (throwable != null) {
            chunk = stackTraceToString(throwable);
            // An empty result means rendering the trace failed, so no entry is written.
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
     * Prints the throwable's stack trace into a StringWriter through a PrintWriter and returns the
     * text. An empty string comes back if any step throws, including for a null throwable, and
     * both writers are closed afterwards.
     */
    public static String stackTraceToString(Throwable throwable) {
        StringWriter sw = null;
        PrintWriter pw = null;
        String exp = "";
        try {
            sw = new StringWriter();
            pw = new PrintWriter(sw);
            throwable.printStackTrace(pw);
            // Flushes so all printed output is in sw before toString reads it.
            pw.flush();
            sw.flush();
            exp = sw.toString();
        } catch (Throwable ignored) {
        } finally {
            // A close failure is swallowed so that it cannot replace the returned text.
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
