/*
 * Static fields that any screen can read and overwrite; their values last only while the process
 * lives, and each write replaces the previous one.
 */
package com.sydalio.nonghuobang.constants;

import com.sydalio.nonghuobang.beans.NowLoc;

/**
 * Values shared by the location pickers while they run.
 */
public class AppConfig {
    /** The location being picked; DetailAddressActivity saves it. */
    public static NowLoc CURRENT_LOCATION;
    /** Where DetailAddressActivity goes: 0 main, 1 helper list, 2 personal info, 3 main with the search city. */
    public static int APP_STATE;
    public static String CURRENT_CITY_NAME;
}
