/*
 * Process-wide logging switch that LogBase reads on every call.
 */
package cn.jiguang.config;

public class LogConfig {
    /** Turns debug, info and warn logging on or off; errors are always logged. */
    public static volatile boolean logEnabled = true;
}
