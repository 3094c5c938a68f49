/*
 * Converts text one character at a time through pinyin4j with a single shared output format,
 * producing either full readings or their first letters.
 */
package com.sydalio.nonghuobang.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Pinyin of Chinese text (first reading of each character, lower case, no tones); other
 * characters are kept as they are. "北京" gives "beijing" and initials "bj".
 */
public class PinyinConverter {

    /**
     * Shared by every call and configured once in the static block before first use.
     */
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes ü as the letter v.
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static String toPinyin(String text) {
        return convert(text, false);
    }

    public static String toPinyinInitials(String text) {
        return convert(text, true);
    }

    private static String convert(String text, boolean initials) {
        StringBuilder sb = new StringBuilder();
        if (text == null) {
            // null text gives an empty string.
            return "";
        }
        for (char c : text.toCharArray()) {
            String[] readings = null;
            try {
                // Returns null for characters with no reading, such as Latin letters and digits,
                // so those are appended unchanged.
                readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // On a format error, readings stays null and the character is kept as it is.
                e.printStackTrace();
            }
            if (readings != null && readings.length > 0) {
                // A character with several readings uses the first; initials take only its first
                // letter, so "zhong" gives "z", not "zh".
                sb.append(initials ? readings[0].substring(0, 1) : readings[0]);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
