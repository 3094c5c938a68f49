/*
 * Forwards the code to the inherited findDrawableByCode and returns its int unchanged.
 */
package com.sydalio.nonghuobang.utils;

/**
 * The background for a weather code, as WeatherBackgrounds gives it.
 */
public class WeatherBackgroundMap extends WeatherBackgrounds {

    public static int getIconRes(String code) {
        return findDrawableByCode(code);
    }
}
