package com.sydalio.nonghuobang;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String APPLICATION_ID = "com.sydalio.nonghuobang";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 341;
  public static final String VERSION_NAME = "3.4.1";
}
