/*
 * Turns distances into short display strings. One method computes the great-circle distance in
 * kilometres between two longitude/latitude points with the haversine formula; the others format a
 * kilometre value the caller already has, in metre or kilometre units.
 */
package com.sydalio.nonghuobang.utils;

import android.util.Log;

import java.text.DecimalFormat;

public class DistanceFormatUtils {
    private static double EARTH_RADIUS_KM = 6378.137;
    /**
     * 计算两点之间的直线距离
     */
    public static String getDistanceText(double lng1, double lat1, double lng2, double lat2) {
        // Arguments come longitude first; degrees are converted to radians before the haversine
        // terms are built.
        double radLat1 = lat1 * Math.PI / 180.0;
        double radLat2 = lat2 * Math.PI / 180.0;
        double sinHalfLat = Math.sin((radLat1 - radLat2) / 2.0);
        double sinHalfLon = Math.sin((lng1 - lng2) * Math.PI / 180.0 / 2.0);
        double a = Math.cos(radLat1) * Math.cos(radLat2) * sinHalfLon * sinHalfLon + sinHalfLat * sinHalfLat;
        // a is the haversine of the central angle; atan2 turns it back into the angle, which times
        // the radius gives kilometres.
        double dist = Math.atan2(Math.sqrt(a), Math.sqrt(1.0 - a)) * 2.0 * EARTH_RADIUS_KM;


        Log.e("1111", dist + "");
        String str = null;
        DecimalFormat decimalFormat = new DecimalFormat(".#");
        // Below 1 m the text is clamped to "1m"; below 1 km it is metres with at most one decimal,
        // e.g. 0.2345 km gives "234.5m"; otherwise kilometres, e.g. 1.04 gives "1km" because the
        // decimal digit is optional.
        if (dist < 0.001) {
            str = "1m";
        } else if (dist < 1) {
            str = decimalFormat.format(dist * 1000) + "m";
        } else {
            str = decimalFormat.format(dist) + "km";
        }

        return str;
    }


    /**
     * 格式化千米显示
     */
    public static String formatDistance(double mDistanceDouble){
        String str = null;
        DecimalFormat decimalFormat = new DecimalFormat(".#");

        // Same thresholds as getDistanceText, applied to a value already in kilometres.
        if (mDistanceDouble < 0.001) {
            str = "1m";
        } else if (mDistanceDouble < 1) {
            str = decimalFormat.format(mDistanceDouble * 1000) + "m";
        } else {
            str = decimalFormat.format(mDistanceDouble) + "km";
        }
        return str;
    }

    /**
     * 格式化小距离大概显示（500m以内）
     */
    public static String formatShortDistance(double mDistanceDouble){
        String str = null;
        DecimalFormat decimalFormat = new DecimalFormat(".#");

        // Under 1 m (0.001 km) gives "1m", anything else under 0.5 km "<500m".
        if(mDistanceDouble < 0.001){
            str = "1m";
        } else if (mDistanceDouble < 0.5) {
            str = "<500m";
        } else{
            // Pattern ".#" has no required integer digit, so 0.84 km prints as ".8km".
            str = decimalFormat.format(mDistanceDouble) + "km";
        }
        return str;
    }

    /**
     * 格式化Km距离，最多保留2位小数
     */
    public static String formatKmFixed(double kmDistance){
        // Keeps up to two decimals and drops trailing zeros: 3.456 gives "3.46km", 2.0 gives
        // "2km".
        DecimalFormat decimalFormat = new DecimalFormat("0.##");
        return decimalFormat.format(kmDistance)+"km";

    }
}
