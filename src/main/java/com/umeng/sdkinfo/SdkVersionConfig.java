/*
 * Constant build settings: release build, debugging off, placeholder and invalid-id values, a
 * share package name, and a version name string.
 */
package com.umeng.sdkinfo;

public final class SdkVersionConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;

    public static final String PLACEHOLDER = "";
    public static final String EMPTY_VALUE = "";
    public static final int INVALID_ID = -1;
    public final static String SHARE_PACKAGE = "com.umeng.weixin.vkontakte";

    public static final String VERSION_NAME = "6.9.4";
}
