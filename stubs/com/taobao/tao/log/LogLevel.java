// Stand-in for TLog's log levels (not served); L is the default level.
package com.taobao.tao.log;

public enum LogLevel {
    L
}
