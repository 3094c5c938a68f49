/*
 * Reads the installed version name from PackageManager and compares dotted versions part by part
 * as numbers.
 */
package com.sydalio.nonghuobang.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's version name, and comparison of dotted versions ("3.4.1").
 */
public class VersionUtils {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The empty string returned on lookup failure compares as version 0.
            return "";
        }
    }

    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    public static String getVersion(Context context) {
        return getVersionName(context);
    }

    /**
     * Whether data saved by the app at cachedVersion must be made again for appVersion: true when
     * the app is newer.
     */
    public static boolean isUpdateRequired(String cachedVersion, String appVersion) {
        // The arguments are swapped into isNewerVersion: cached "3.4" with app "3.5" gives true,
        // and equal versions give false.
        return isNewerVersion(appVersion, cachedVersion);
    }

    /**
     * Whether version is higher than current, comparing the dotted parts as numbers ("3.10" is
     * higher than "3.9"); a missing part counts as 0.
     */
    public static boolean isNewerVersion(String version, String current) {
        // null becomes an empty array, so every part reads as 0.
        String[] a = version == null ? new String[0] : version.trim().split("\\.");
        String[] b = current == null ? new String[0] : current.trim().split("\\.");
        // Walks to the longer length and lets the first differing part decide; "3.4" against
        // "3.4.0" never differs and gives false.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? toInt(a[i]) : 0;
            int y = i < b.length ? toInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    private static int toInt(String part) {
        // Drops everything from the first non-digit on, so "2-beta" reads as 2 and "rc1" as 0.
        String digits = part.replaceAll("\\D.*", "");
        return digits.length() == 0 ? 0 : Integer.parseInt(digits);
    }
}
