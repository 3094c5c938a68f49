/*
 * Detects device system variants: isMiui takes the reader from BuildPropReader.open() and reports
 * true once any of three property keys has a non-null value, while hasMeizuSmartBar uses
 * reflection to check whether Build has a public hasSmartBar method. Failures in either check give
 * false.
 */
package com.sydalio.nonghuobang.utils;

import android.os.Build;

import java.io.IOException;
import java.lang.reflect.Method;

public class MiuiUtils {

    private static final String miuiVersionCodeProp = "ro.miui.ui.version.code";
    private static final String miuiInternalStorageProp = "ro.miui.internal.storage";
    private static final String miuiVersionNameProp = "ro.miui.ui.version.name";

    public static boolean isMiui() {
        boolean isMiui = false;
        try {
            BuildPropReader prop = BuildPropReader.open();
            if (prop.getPropertyOrDefault(miuiVersionCodeProp, null) != null) {
                isMiui = true;
            }
            else if(prop.getPropertyOrDefault(miuiVersionNameProp, null)!= null){
                isMiui = true;
            }
            else if(prop.getPropertyOrDefault(miuiInternalStorageProp, null)!= null){
                isMiui = true;
            }
        } catch (IOException e) {

        }
        return isMiui;
    }

    public static boolean hasMeizuSmartBar() {
        try {
            // getMethod throws NoSuchMethodException rather than returning null, so a missing
            // method ends in the catch and returns false.
            Method m = Build.class.getMethod("hasSmartBar");
            return m != null;
        } catch (Exception e) {
            return false;
        }
    }

}
