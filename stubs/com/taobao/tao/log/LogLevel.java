package com.taobao.tao.log;

/** Stand-in for TLog's log levels (not served); L is the default level. */
public enum LogLevel {
    L
}
