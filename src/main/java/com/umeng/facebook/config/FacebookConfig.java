/*
 * String flags use "1" for true and "0" for false; also holds a preferences name and a timeout of
 * 60.
 */
package com.umeng.facebook.config;

public class FacebookConfig {


    public static final String VALUE_TRUE = "1";
    public static final String VALUE_FALSE = "0";

    public static final String PREFERENCES_NAME = "com.facebook.sdk.appEventPreferences";


    public static final int TIMEOUT_SECONDS = 60;
}
