package com.umeng.socialize.facebook;

/**
 * 配置常量类
 */
public final class BuildConfig {
  public static final String VERSION = "6.9.4";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String PACKAGE = "com.umeng.socialize.facebook";
  public static final String SUFFIX = "";
  public static final int PRIORITY = 1;
  public static final String API_VERSION = "1.0";
}
