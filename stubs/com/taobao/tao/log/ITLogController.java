package com.taobao.tao.log;

/** Stand-in for TLog's per-module level controller (not served). */
public interface ITLogController {
    LogLevel getLogLevel(String module);
}
