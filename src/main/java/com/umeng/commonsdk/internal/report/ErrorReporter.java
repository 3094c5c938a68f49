/*
 * Logs an internal SDK error through ULog with a fixed message; the context argument is not used.
 */
package com.umeng.commonsdk.internal.report;

import android.content.Context;

import com.umeng.commonsdk.statistics.support.ULog;

/**
 * Reports an internal error of the SDK to its log.
 */
public class ErrorReporter {
	public static void report(Context context, Throwable e) {
		ULog.errorWithThrowable("internal error", e);
	}
}
