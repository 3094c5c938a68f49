/*
 * Holds fixed build constants for this social-sharing module, all compile-time values such as a
 * debug flag, build type, versions and the module's package name.
 */
package com.umeng.socialize.tencentwb;

/** 
 * 编译信息
 *
 */
public final class BuildInfo {
    /** 是否是Debug版本 */
    public static final boolean DEBUG = false;
    /** 编译时的BUILD_TYPE */
    public static final String BUILD_TYPE = "release"; 
    /** 编译时的FLAVOR */
    public static final String FLAVOR = "";
    /** SDK版本 */
    public static final String SDK_VERSION = "6.9.4";
    /** 编译时的版本号 */
    public static final int VERSION_CODE = 1;
    /** 库的版本号 */
    public static final String LIBRARY_VERSION = "1.0";
    
	/**
	 * Package name of this module, kept as a constant string rather than read at runtime.
	 */
	public static final String TENCENTWB_PACKAGE = "com.umeng.socialize.tencentwb";
}
