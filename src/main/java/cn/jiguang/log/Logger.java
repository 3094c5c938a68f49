/*
 * Writes Android log lines tagged with a "JIGUANG-" prefix and a bracketed sub-tag. Output is
 * gated by the static enabled flag and, except for errors, by LogConfig.logEnabled.
 */
package cn.jiguang.log;

import android.util.Log;

import cn.jiguang.config.LogConfig;

public final class Logger {
	
	private Logger() {
		tag = "";
	}
	
	public Logger(String tag) {
		this.tag = "JIGUANG-" + tag;
	}
	
	private  String tag;

	public static boolean enabled = true;
	
	/**
	 * The threshold 3 equals Log.DEBUG, so every level passed below (debug, info, warn, error)
	 * passes.
	 */
	private static boolean isLoggable(int level) {
		if (level >= 3) {
			return true;
		} else {
			return false;
		}
	}
	
	public final void debug(String subTag, String msg, Throwable t) {
		if(enabled && LogConfig.logEnabled &&  isLoggable(Log.DEBUG)) {
			// For example, subTag "conn" and msg "ok" produce the message "[conn] ok" under the
			// tag "JIGUANG-" plus the constructor's tag.
			Log.d(tag, "[" + subTag + "]" + " " + msg, t);
		}
	}
	
	public final void warn(String subTag, String msg, Throwable t) {
		if(enabled && LogConfig.logEnabled &&  isLoggable(Log.WARN)) {
			Log.w(tag, "[" + subTag + "]" + " " + msg, t);
		}
	}
	
	public final void info(String subTag, String msg, Throwable t) {
		if(enabled && LogConfig.logEnabled &&  isLoggable(Log.INFO)) {
			Log.i(tag, "[" + subTag + "]" + " " + msg, t);
		}
	}
	
	public final void error(String subTag, String msg, Throwable t) {
		// Unlike the other levels, errors ignore LogConfig.logEnabled and are suppressed only by
		// enabled.
		if(enabled && isLoggable(Log.ERROR)) {
			Log.e(tag, "[" + subTag + "]" + " " + msg, t);
		}
	}
}
