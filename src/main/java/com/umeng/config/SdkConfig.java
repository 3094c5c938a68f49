/*
 * Compile-time constants for the build: release build type, debugging off, placeholder and
 * invalid-id values, and a package name.
 */
package com.umeng.config;

public final class SdkConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;

    public static final String PLACEHOLDER = "";
    public static final String EMPTY_VALUE = "";
    public static final int INVALID_ID = -1;
    public static final String SDK_PACKAGE = "com.umeng.fakev4";
}
