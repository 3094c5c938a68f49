/*
 * Passes the code to the inherited getIconId and returns its result.
 */
package com.sydalio.nonghuobang.utils;

/**
 * The icon for a weather code, as IconCodeMap gives it.
 */
public class WeatherIconMap extends IconCodeMap {

    public static int getIconRes(String code) {
        return getIconId(code);
    }
}
