package com.sydalio.nonghuobang.utils;

/**
 * The name some classes use for LogUtils.
 */
public class AppLog extends LogUtils {
}
