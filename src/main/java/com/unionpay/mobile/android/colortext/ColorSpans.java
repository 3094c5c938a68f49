/*
 * Builds a SpannableString whose whole text carries one foreground color, taken from the last
 * hexadecimal token in a semicolon-separated list that parses before any token naming a color
 * word.
 */
package com.unionpay.mobile.android.colortext;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.unionpay.mobile.android.utils.StringUtil;

import java.util.HashMap;

/**
 * 文字着色画笔类。
 */
public final class ColorSpans {
    public static final HashMap<String, Integer> colorNames;

    static {
        colorNames = new HashMap();
    }

    public static SpannableString colorize(String text, String color) {
        SpannableString re = new SpannableString(text);
        int fgColor = -10066330;
        // The default span is set first, so a null color still returns fully colored text.
        re.setSpan(new ForegroundColorSpan(-10066330), 0, text.length(), 33);
        if (color == null) {
            return re;
        }
        for (String c : color.split(";")) {
            // A named color ends the scan, so later tokens are ignored, and a token that fails to
            // parse is skipped; for example "zz;00ff00" leaves the value parsed from 00ff00.
            if (isNamedColor(c)) {
                break;
            }
            try {
                fgColor = Color.parseColor("#" + c);
            } catch (Exception e) {
            }
        }
        re.setSpan(new ForegroundColorSpan(fgColor), 0, text.length(), 33);
        return re;
    }

    public static final boolean isNamedColor(String color) {
        // Matching ignores case against eleven fixed names, and input that StringUtil.isEmpty
        // treats as empty returns false.
        if (!StringUtil.isEmpty(color)) {
            String[] predefinedColors = new String[]{"black", "darkgray", "gray", "lightgray", "white", "red",
                    "green", "blue", "yellow", "cyan",
                    "magenta"};
            for (String predefined : predefinedColors) {
                if (predefined.equalsIgnoreCase(color)) {
                    return true;
                }
            }
        }
        return false;
    }
}
