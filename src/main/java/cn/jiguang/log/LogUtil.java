/*
 * Static facade that routes module-tagged messages to one shared JCoreLogger, mapping warn, info,
 * debug and error onto LogBase's short methods. logError is an alias for the three-argument error.
 */
package cn.jiguang.log;

import cn.jiguang.api.LogBase;

public final class LogUtil {


	/**
	 * Created once when the class loads and shared by every call below.
	 */
	static private LogBase mLogger = new JCoreLogger();
	
	public static void warn(String module, String message) {
		mLogger.ww(module,message);
	}
	
	public static void info(String module, String message) {
		mLogger.ii(module,message);
	}
	
	public static void warnWithThrowable(String module, String message,Throwable throwable) {
		mLogger.ww(module,message,throwable);
	}
	
	public static void error(String module, String message,Throwable throwable) {
		mLogger.ee(module,message,throwable);
	}
	
	public static void error(String module, String message) {
		mLogger.ee(module,message);
	}
	
	public static void debug(String module, String message) {
		mLogger.dd(module,message);
	}
	
	public static void logError(String module, String message,Throwable th) {
		error(module, message, th);
	}
	
}
