/*
 * Constant tool settings: debugging off, release build type, placeholder and empty values, invalid
 * id -1, and a package name.
 */
package com.umeng.tools;

public final class ToolConfig {
    public final static boolean DEBUG = false;
    public static final String PLACEHOLDER = "";
    public static final String BUILD_TYPE = "release";
    public final static String TOOL_PACKAGE = "com.umeng.tool";

    public static final String EMPTY_VALUE = "";
    public static final int INVALID_ID = -1;
}
