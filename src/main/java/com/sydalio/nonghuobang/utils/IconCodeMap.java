/*
 * Maps the weather-style string codes to white drawable resource ids and falls back to one default
 * drawable for anything else. A static initialiser fills a private map once, when the class is
 * first loaded. After that the map is only read, through getIconId. Codes are compared as exact
 * strings, so "07" does not match "7". The constants list only the codes that have icons: 0 to 32,
 * 49, 53 to 58, 99, 301 and 302. Every other value, such as "33" or "50", falls through to the
 * default drawable.
 */
package com.sydalio.nonghuobang.utils;

import com.sydalio.nonghuobang.R;

import java.util.HashMap;
import java.util.Map;

public class IconCodeMap {
    public static final String CODE_0 = "0";
    public static final String CODE_1 = "1";
    public static final String CODE_2 = "2";
    public static final String CODE_3 = "3";
    public static final String CODE_4 = "4";
    public static final String CODE_5 = "5";
    public static final String CODE_6 = "6";
    public static final String CODE_7 = "7";
    public static final String CODE_8 = "8";
    public static final String CODE_9 = "9";
    public static final String CODE_10 = "10";
    public static final String CODE_11 = "11";
    public static final String CODE_12 = "12";
    public static final String CODE_13 = "13";
    public static final String CODE_14 = "14";
    public static final String CODE_15 = "15";
    public static final String CODE_16 = "16";
    public static final String CODE_17 = "17";
    public static final String CODE_18 = "18";
    public static final String CODE_19 = "19";
    public static final String CODE_20 = "20";
    public static final String CODE_21 = "21";
    public static final String CODE_22 = "22";
    public static final String CODE_23 = "23";
    public static final String CODE_24 = "24";
    public static final String CODE_25 = "25";
    public static final String CODE_26 = "26";
    public static final String CODE_27 = "27";
    public static final String CODE_28 = "28";
    public static final String CODE_29 = "29";
    public static final String CODE_30 = "30";
    public static final String CODE_31 = "31";
    public static final String CODE_32 = "32";
    public static final String CODE_49 = "49";
    public static final String CODE_53 = "53";
    public static final String CODE_54 = "54";
    public static final String CODE_55 = "55";
    public static final String CODE_56 = "56";
    public static final String CODE_57 = "57";
    public static final String CODE_58 = "58";
    public static final String CODE_99= "99";
    public static final String CODE_301 = "301";
    public static final String CODE_302 = "302";
    /**
     * Keys are the CODE_ strings, and values are R.drawable ids. The map is filled once in the
     * static block and never changed after that.
     */
    private static final Map<String, Integer> codeToIconMap = new HashMap<>();

    static {
        putIcon(codeToIconMap, CODE_0, R.drawable.w_0_white);
        putIcon(codeToIconMap, CODE_1, R.drawable.w_1_white);
        putIcon(codeToIconMap, CODE_2, R.drawable.w_2_white);
        putIcon(codeToIconMap, CODE_3, R.drawable.w_3_white);
        putIcon(codeToIconMap, CODE_4, R.drawable.w_4_white);
        putIcon(codeToIconMap, CODE_5, R.drawable.w_5_white);
        putIcon(codeToIconMap, CODE_6, R.drawable.w_6_white);
        putIcon(codeToIconMap, CODE_7, R.drawable.w_7_white);
        putIcon(codeToIconMap, CODE_8, R.drawable.w_8_white);
        putIcon(codeToIconMap, CODE_9, R.drawable.w_9_white);
        putIcon(codeToIconMap, CODE_10, R.drawable.w_10_white);
        putIcon(codeToIconMap, CODE_11, R.drawable.w_11_white);
        putIcon(codeToIconMap, CODE_12, R.drawable.w_12_white);
        putIcon(codeToIconMap, CODE_13, R.drawable.w_13_white);
        putIcon(codeToIconMap, CODE_14, R.drawable.w_14_white);
        putIcon(codeToIconMap, CODE_15, R.drawable.w_15_white);
        putIcon(codeToIconMap, CODE_16, R.drawable.w_16_white);
        putIcon(codeToIconMap, CODE_17, R.drawable.w_17_white);
        putIcon(codeToIconMap, CODE_18, R.drawable.w_18_white);
        putIcon(codeToIconMap, CODE_19, R.drawable.w_19_white);
        putIcon(codeToIconMap, CODE_20, R.drawable.w_20_white);
        putIcon(codeToIconMap, CODE_21, R.drawable.w_21_white);
        putIcon(codeToIconMap, CODE_22, R.drawable.w_22_white);
        putIcon(codeToIconMap, CODE_23, R.drawable.w_23_white);
        putIcon(codeToIconMap, CODE_24, R.drawable.w_24_white);
        putIcon(codeToIconMap, CODE_25, R.drawable.w_25_white);
        putIcon(codeToIconMap, CODE_26, R.drawable.w_26_white);
        putIcon(codeToIconMap, CODE_27, R.drawable.w_27_white);
        putIcon(codeToIconMap, CODE_28, R.drawable.w_28_white);
        putIcon(codeToIconMap, CODE_29, R.drawable.w_29_white);
        putIcon(codeToIconMap, CODE_30, R.drawable.w_30_white);
        putIcon(codeToIconMap, CODE_31, R.drawable.w_31_white);
        putIcon(codeToIconMap, CODE_32, R.drawable.w_32_white);
        putIcon(codeToIconMap, CODE_49, R.drawable.w_49_white);
        putIcon(codeToIconMap, CODE_53, R.drawable.w_53_white);
        putIcon(codeToIconMap, CODE_54, R.drawable.w_54_white);
        putIcon(codeToIconMap, CODE_55, R.drawable.w_55_white);
        putIcon(codeToIconMap, CODE_56, R.drawable.w_56_white);
        putIcon(codeToIconMap, CODE_57, R.drawable.w_57_white);
        putIcon(codeToIconMap, CODE_58, R.drawable.w_58_white);
        putIcon(codeToIconMap, CODE_99, R.drawable.w_99_white);
        putIcon(codeToIconMap, CODE_301, R.drawable.w_301_white);
        putIcon(codeToIconMap, CODE_302, R.drawable.w_302_white);
    }

    /**
     * This is a plain put, so registering a code twice would keep only the later icon.
     */
    private static void putIcon(Map<String, Integer> map, String code,int iconId){map.put(code,iconId);}

    // Unknown codes fall back to the w99 drawable
    public static int getIconId(String iconCode) {
        // The lookup scans every entry and compares keys with equals instead of calling map.get,
        // so the cost grows with the number of codes. A null iconCode never equals a key, so it
        // also gets the fallback. Example: getIconId("7") returns w_7_white, while getIconId("33")
        // finds no entry.
        for (Map.Entry<String,Integer> e :codeToIconMap.entrySet()) {
            if (e.getKey().equals(iconCode)) {
                return e.getValue();
            }
        }
        // This fallback w99 is a different resource from w_99_white, which is what the code "99"
        // maps to.
        return R.drawable.w99;
    }

}
