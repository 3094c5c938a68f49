package com.taobao.logging;

import android.text.TextUtils;

import com.taobao.tao.log.ITLogController;
import com.taobao.tao.log.LogLevel;
import com.taobao.tao.log.TLog;
import com.taobao.tao.log.TLogInitializer;

/**
 * Makes TLog optional: every method silently does nothing when TLog isn't on the classpath.
 */
public class TLogUtil {

	/**
	 * Set once during class initialization and never changed, so it is read without locking.
	 */
	private static boolean		tlogAvailable	= false;
	static {
		try {
			// Probing by name here keeps a missing TLog from failing with NoClassDefFoundError at
			// the first logging call.
			Class.forName("com.taobao.tao.log.TLog");

			tlogAvailable = true;
		} catch (ClassNotFoundException exception) {
			tlogAvailable = false;
		}
	}

	public static boolean getTlogAvailable() {
		return tlogAvailable;
	}

	/**
	 * @param module 日志模块，每个模块都可以单独控制日志级
	 * @param format 格式化
	 * @param args 参数
	 */
	public static void formatVerbose(String module, String format, Object... args) {
		// The format and plain methods check no arguments; null or empty values go straight to
		// TLog.
		if (tlogAvailable) {
			TLog.formatLogv(module, format, args);
		}
	}

	/**
	 * @param module 日志模块，每个模块都可以单独控制日志级
	 * @param format 格式化
	 * @param args 参数
	 */
	public static void formatDebug(String module, String format, Object... args) {
		if (tlogAvailable) {
			TLog.formatLogd(module, format, args);
		}
	}

	/**
	 * @param module 日志模块，每个模块都可以单独控制日志级
	 * @param format 格式化
	 * @param args 参数
	 */
	public static void formatInfo(String module, String format, Object... args) {
		if (tlogAvailable) {
			TLog.formatLogi(module, format, args);
		}
	}

	/**
	 * @param module 日志模块，每个模块都可以单独控制日志级
	 * @param format 格式化
	 * @param args 参数
	 */
	public static void formatWarn(String module, String format, Object... args) {
		if (tlogAvailable) {
			TLog.formatLogw(module, format, args);
		}
	}

	/**
	 * @param module 日志模块，每个模块都可以单独控制日志级
	 * @param format 格式化
	 * @param args 参数
	 */
	public static void formatError(String module, String format, Object... args) {
		if (tlogAvailable) {
			TLog.formatLoge(module, format, args);
		}
	}

	/**
	 * @param module 日志模块，每个模块都可以单独控制日志级
	 * @param args 参数
	 */
	public static void logVerboseArgs(String module, String... args) {
		if (tlogAvailable) {
			TLog.logv(module, args);
		}
	}

	/**
	 * @param module 日志模块，每个模块都可以单独控制日志级
	 * @param args 参数
	 */
	public static void logDebugArgs(String module, String... args) {
		if (tlogAvailable) {
			TLog.logd(module, args);
		}
	}

	/**
	 * @param module 日志模块，每个模块都可以单独控制日志级
	 * @param args 参数
	 */
	public static void logInfoArgs(String module, String... args) {
		if (tlogAvailable) {
			TLog.logi(module, args);
		}
	}

	/**
	 * @param module 日志模块，每个模块都可以单独控制日志级
	 * @param args 参数
	 */
	public static void logWarnArgs(String module, String... args) {
		if (tlogAvailable) {
			TLog.logw(module, args);
		}
	}

	/**
	 * @param module 日志模块，每个模块都可以单独控制日志级
	 * @param args 参数
	 */
	public static void logErrorArgs(String module, String... args) {
		if (tlogAvailable) {
			TLog.loge(module, args);
		}
	}

	/**
	 * @param module 日志模块，每个模块都可以单独控制日志级
	 * @param arg 参数
	 */
	public static void logVerbose(String module, String arg) {
		if (tlogAvailable) {
			TLog.logv(module, arg);
		}
	}

	/**
	 * @param module 日志模块，每个模块都可以单独控制日志级
	 * @param arg 参数
	 */
	public static void logDebug(String module, String arg) {
		if (tlogAvailable) {
			TLog.logd(module, arg);
		}
	}

	/**
	 * @param module 日志模块，每个模块都可以单独控制日志级
	 * @param arg 参数
	 */
	public static void logInfo(String module, String arg) {
		if (tlogAvailable) {
			TLog.logi(module, arg);
		}
	}

	/**
	 * @param module 日志模块，每个模块都可以单独控制日志级
	 * @param arg 参数
	 */
	public static void logWarn(String module, String arg) {
		if (tlogAvailable) {
			TLog.logw(module, arg);
		}
	}

	/**
	 * @param module 日志模块，每个模块都可以单独控制日志级
	 * @param arg 参数
	 */
	public static void logError(String module, String arg) {
		if (tlogAvailable) {
			TLog.loge(module, arg);
		}
	}


	/**
	 * @param module 日志模块，每个模块都可以单独控制日志级
	 * @param arg 参数
	 * @param t 异常信息
	 */
	public static void logWarnThrowable(String module, String arg, Throwable t) {
		if (tlogAvailable) {
			TLog.logw(module, arg, t);
		}
	}
	
	/**
	 * @param module 日志模块，每个模块都可以单独控制日志级
	 * @param arg 参数
	 * @param t 异常信息
	 */
	public static void logErrorThrowable(String module, String arg, Throwable t) {
		if (tlogAvailable) {
			TLog.loge(module, arg, t);
		}
	}
	
	public static void traceLog(String module, String logText) {
		// When TLog is missing, the argument check below is skipped entirely.
		if (!tlogAvailable) {// tlog检查
			return;
		}

		// Entries with an empty module or empty text are dropped, not logged.
		if (TextUtils.isEmpty(module) || TextUtils.isEmpty(logText)) {// 参数检查
			return;
		}

		TLog.traceLog(module, logText);
	}

	public static void userOptionLog(String module, String arg1, String arg2, String logText) {
		if (!tlogAvailable) {// tlog检查
			return;
		}

		// Only module and arg1 are required; arg2 and logText may be empty or null.
		if (TextUtils.isEmpty(module) || TextUtils.isEmpty(arg1)) {// 参数检查
			return;
		}

		// 打印日志
		TLog.userOptionLog(module, arg1, arg2, logText);
	}

	public static void logicErrorLog(String module, String arg1, String logText) {
		if (!tlogAvailable) {// tlog检查
			return;
		}

		// Same rule as userOptionLog: logText may be empty or null.
		if (TextUtils.isEmpty(module) || TextUtils.isEmpty(arg1)) {// 参数检查
			return;
		}

		// 打印日志
		TLog.logicErrorLog(module, arg1, logText);
	}

	public static void sceneLog(String module, String arg1, String logText) {
		if (!tlogAvailable) {// tlog检查
			return;
		}

		if (TextUtils.isEmpty(module) || TextUtils.isEmpty(arg1)) {// 参数检查
			return;
		}

		// 打印日志
		TLog.sceneLog(module, arg1, logText);
	}

	/**
	 * 用于获取模块的日志界别,如果传的为空，则获取默认的日志级别
	 * 
	 * @param module
	 * 			模块名称
	 */
	public static String getLogLevelName(String module) {
		// This literal is returned only when TLog is missing; otherwise the level comes from
		// LogLevel.
		String levelName = "L";
		if (tlogAvailable) {// tlog检查
			ITLogController tLogControler = TLogInitializer.getTLogControler();
			if (tLogControler != null) {
				// A null module, passed by getDefaultLogLevelName, is left to the controller to
				// map to the default level.
				LogLevel tmpLogLevel = tLogControler.getLogLevel(module);
				if (tmpLogLevel != null) {
					levelName = tmpLogLevel.toString();
				} else {
					// An unknown module or missing controller falls back to level L instead of
					// returning null.
					levelName = LogLevel.L.toString();// 默认等级
				}
			} else {
				levelName = LogLevel.L.toString();// 默认等级
			}
		}

		return levelName;
	}

	/**
	 * 用于获取log默认的模块等级
	 */
	public static String getDefaultLogLevelName() {
		return getLogLevelName(null);
	}
	
}
