// Stand-in for TLog's per-module level controller (not served).
package com.taobao.tao.log;

public interface ITLogController {
    LogLevel getLogLevel(String module);
}
