/*
 * Maps weather code strings to home-page background drawables. A static block fills a HashMap once
 * when the class loads. findDrawableByCode then looks up a code by exact string match and falls
 * back to R.drawable.w99 when no key matches. Because codes are compared as strings, callers must
 * pass them exactly as stored, with no padding, leading zeros or spaces.
 */
package com.sydalio.nonghuobang.utils;

import com.sydalio.nonghuobang.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 天气代码对应的首页背景图
 */
public class WeatherBackgrounds {
    /**
     * Codes 0 to 32 run without gaps. After that only 49, 53 to 58, 99, 301 and 302 exist, so a
     * value such as 40 or 100 ends up at the fallback drawable.
     */
    public final static String WEATHER_CODE_0 = "0";
    public final static String WEATHER_CODE_1 = "1";
    public final static String WEATHER_CODE_2 = "2";
    public final static String WEATHER_CODE_3 = "3";
    public final static String WEATHER_CODE_4 = "4";
    public final static String WEATHER_CODE_5 = "5";
    public final static String WEATHER_CODE_6 = "6";
    public final static String WEATHER_CODE_7 = "7";
    public final static String WEATHER_CODE_8 = "8";
    public final static String WEATHER_CODE_9 = "9";
    public final static String WEATHER_CODE_10 = "10";
    public final static String WEATHER_CODE_11 = "11";
    public final static String WEATHER_CODE_12 = "12";
    public final static String WEATHER_CODE_13 = "13";
    public final static String WEATHER_CODE_14 = "14";
    public final static String WEATHER_CODE_15 = "15";
    public final static String WEATHER_CODE_16 = "16";
    public final static String WEATHER_CODE_17 = "17";
    public final static String WEATHER_CODE_18 = "18";
    public final static String WEATHER_CODE_19 = "19";
    public final static String WEATHER_CODE_20 = "20";
    public final static String WEATHER_CODE_21 = "21";
    public final static String WEATHER_CODE_22 = "22";
    public final static String WEATHER_CODE_23 = "23";
    public final static String WEATHER_CODE_24 = "24";
    public final static String WEATHER_CODE_25 = "25";
    public final static String WEATHER_CODE_26 = "26";
    public final static String WEATHER_CODE_27 = "27";
    public final static String WEATHER_CODE_28 = "28";
    public final static String WEATHER_CODE_29 = "29";
    public final static String WEATHER_CODE_30 = "30";
    public final static String WEATHER_CODE_31 = "31";
    public final static String WEATHER_CODE_32 = "32";
    public final static String WEATHER_CODE_49 = "49";
    public final static String WEATHER_CODE_53 = "53";
    public final static String WEATHER_CODE_54 = "54";
    public final static String WEATHER_CODE_55 = "55";
    public final static String WEATHER_CODE_56 = "56";
    public final static String WEATHER_CODE_57 = "57";
    public final static String WEATHER_CODE_58 = "58";
    public final static String WEATHER_CODE_301 = "301";
    public final static String WEATHER_CODE_302 = "302";
    public final static String WEATHER_CODE_99 = "99";

    /**
     * Keys are the code strings and values are drawable resource ids. The map is written only in
     * the static block and only read afterwards.
     */
    private final static Map<String, Integer> codeToDrawable;

    static {
        // Each code is put exactly once, so no later put overrides an earlier one. Many codes
        // share a drawable: 3, 6 to 12, 19, 21 to 25 and 301 all use the rainy background.
        codeToDrawable = new HashMap<String, Integer>();

        // Codes 0 and 99 both use the sunny background, which is a different resource from the w99
        // fallback returned for unknown codes.
        putDrawable(codeToDrawable, WEATHER_CODE_0, R.drawable.bg_weather_sunny_homepage);
        putDrawable(codeToDrawable, WEATHER_CODE_1, R.drawable.bg_weather_cloudy_homepage);
        // Code 2 is the only one mapped to overcast, and code 1 is the only one mapped to cloudy.
        putDrawable(codeToDrawable, WEATHER_CODE_2, R.drawable.bg_weather_overcast_homepage);
        putDrawable(codeToDrawable, WEATHER_CODE_3, R.drawable.bg_weather_rainy_homepage);
        // Codes 4 and 5 are the only ones mapped to the thunder background.
        putDrawable(codeToDrawable, WEATHER_CODE_4, R.drawable.bg_weather_thunder_homepage);
        putDrawable(codeToDrawable, WEATHER_CODE_5, R.drawable.bg_weather_thunder_homepage);
        putDrawable(codeToDrawable, WEATHER_CODE_6, R.drawable.bg_weather_rainy_homepage);
        putDrawable(codeToDrawable, WEATHER_CODE_7, R.drawable.bg_weather_rainy_homepage);
        putDrawable(codeToDrawable, WEATHER_CODE_8, R.drawable.bg_weather_rainy_homepage);
        putDrawable(codeToDrawable, WEATHER_CODE_9, R.drawable.bg_weather_rainy_homepage);
        putDrawable(codeToDrawable, WEATHER_CODE_10, R.drawable.bg_weather_rainy_homepage);
        putDrawable(codeToDrawable, WEATHER_CODE_11, R.drawable.bg_weather_rainy_homepage);
        putDrawable(codeToDrawable, WEATHER_CODE_12, R.drawable.bg_weather_rainy_homepage);
        // The snow background is shared by 13 to 17, 26 to 28 and 302.
        putDrawable(codeToDrawable, WEATHER_CODE_13, R.drawable.bg_weather_snow_homepage);
        putDrawable(codeToDrawable, WEATHER_CODE_14, R.drawable.bg_weather_snow_homepage);
        putDrawable(codeToDrawable, WEATHER_CODE_15, R.drawable.bg_weather_snow_homepage);
        putDrawable(codeToDrawable, WEATHER_CODE_16, R.drawable.bg_weather_snow_homepage);
        putDrawable(codeToDrawable, WEATHER_CODE_17, R.drawable.bg_weather_snow_homepage);
        // The forg background covers 18, 32, 49 and 53 to 58.
        putDrawable(codeToDrawable, WEATHER_CODE_18, R.drawable.bg_weather_forg_homepage);
        putDrawable(codeToDrawable, WEATHER_CODE_19, R.drawable.bg_weather_rainy_homepage);
        // Codes 20 and 31 use the sandstorm drawable, while 29 and 30 use the separate sand
        // drawable.
        putDrawable(codeToDrawable, WEATHER_CODE_20, R.drawable.bg_weather_sandstorm_homepage);
        putDrawable(codeToDrawable, WEATHER_CODE_21, R.drawable.bg_weather_rainy_homepage);
        putDrawable(codeToDrawable, WEATHER_CODE_22, R.drawable.bg_weather_rainy_homepage);
        putDrawable(codeToDrawable, WEATHER_CODE_23, R.drawable.bg_weather_rainy_homepage);
        putDrawable(codeToDrawable, WEATHER_CODE_24, R.drawable.bg_weather_rainy_homepage);
        putDrawable(codeToDrawable, WEATHER_CODE_25, R.drawable.bg_weather_rainy_homepage);
        putDrawable(codeToDrawable, WEATHER_CODE_26, R.drawable.bg_weather_snow_homepage);
        putDrawable(codeToDrawable, WEATHER_CODE_27, R.drawable.bg_weather_snow_homepage);
        putDrawable(codeToDrawable, WEATHER_CODE_28, R.drawable.bg_weather_snow_homepage);
        putDrawable(codeToDrawable, WEATHER_CODE_29, R.drawable.bg_weather_sand_homepage);
        putDrawable(codeToDrawable, WEATHER_CODE_30, R.drawable.bg_weather_sand_homepage);
        putDrawable(codeToDrawable, WEATHER_CODE_31, R.drawable.bg_weather_sandstorm_homepage);
        putDrawable(codeToDrawable, WEATHER_CODE_32, R.drawable.bg_weather_forg_homepage);
        putDrawable(codeToDrawable, WEATHER_CODE_49, R.drawable.bg_weather_forg_homepage);
        putDrawable(codeToDrawable, WEATHER_CODE_53, R.drawable.bg_weather_forg_homepage);
        putDrawable(codeToDrawable, WEATHER_CODE_54, R.drawable.bg_weather_forg_homepage);
        putDrawable(codeToDrawable, WEATHER_CODE_55, R.drawable.bg_weather_forg_homepage);
        putDrawable(codeToDrawable, WEATHER_CODE_56, R.drawable.bg_weather_forg_homepage);
        putDrawable(codeToDrawable, WEATHER_CODE_57, R.drawable.bg_weather_forg_homepage);
        putDrawable(codeToDrawable, WEATHER_CODE_58, R.drawable.bg_weather_forg_homepage);
        putDrawable(codeToDrawable, WEATHER_CODE_99, R.drawable.bg_weather_sunny_homepage);
        putDrawable(codeToDrawable, WEATHER_CODE_301, R.drawable.bg_weather_rainy_homepage);
        putDrawable(codeToDrawable, WEATHER_CODE_302, R.drawable.bg_weather_snow_homepage);
    }

    /**
     * A thin wrapper over Map.put that autoboxes the int resource id to Integer. A repeated
     * keyword would replace the earlier value.
     */
    private static void putDrawable(Map<String, Integer> map, String keyword, int drawable) {
        map.put(keyword, drawable);
    }

    /**
     * Walks every entry and compares keys with equals, which gives the same result as a get with a
     * default. Because keys are unique, HashMap iteration order does not change the answer. For
     * example, "4" matches its entry and returns the thunder drawable, while "04" or null matches
     * nothing and returns w99. An unknown code never throws.
     */
    public static int findDrawableByCode(String code) {
        Iterator<Map.Entry<String, Integer>> iterator = codeToDrawable.entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry<String, Integer> next = iterator.next();
            if (next.getKey().equals(code)) {
                return next.getValue();
            }
        }
        // Reached only when no key equals the given code.
        return R.drawable.w99;
    }

}
