/*
 * Provides static string helpers for text cleanup and for regex checks of email, 5-to-14-digit
 * codes and Chinese-only text.
 */
package com.sydalio.nonghuobang.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Replace runs of "." and "\n"
     *
     * @param str input
     * @return each run of "." and "\n" replaced with "　"
     */
    public static String replaceDotsAndNewlines(String str) {
        // 将连续的「 . 」和「 \n」替换为全角空格「　」
        String pattern = "[.\n]+";
        String replacement = "　";
        Pattern regex = Pattern.compile(pattern);
        Matcher matcher = regex.matcher(str);
        String result = matcher.replaceAll(replacement);
        return result;
    }

    /**
     * Delete space and lines
     *
     * @param str input
     * @return result
     */
    public static String removeSpacesAndNewlines(String str) {
        // 删除空格及回车
        str = str.replace(" ", "").replace("\n", "");
        return str;
    }

    /**
     * validation check Email
     *
     * @param email input
     * @return result
     */
    public static boolean isEmail(String email) {
        if (null == email || "".equals(email))
            return false;
        Pattern p = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*"); //复杂匹配
         Matcher m = p.matcher(email);
        // matches() requires the whole string to fit the pattern, not just a substring.
        return m.matches();
    }

    /**
     * validation check combination of 5 to 14 digits
     * @param code input
     * @return result
     */
    public static boolean isNumericCode(String code) {
        if (null == code || "".equals(code))
            return false;
        // A leading 1 to 9 plus 4 to 13 digits gives 5 to 14 digits, so "12345" passes and "01234"
        // fails.
        return code.matches("[1-9][0-9]{4,13}");
    }
    /**
     * validation
     * @param s input
     * @return true if every character is a Chinese character
     */

    public static Boolean isChineseText(String s) {
        // Empty input returns true, while null throws on length().
        for (int i = 0; i < s.length(); i++) {
            String str = s.substring(i,i+1);
            // Each UTF-16 unit is checked against the range U+4E00 to U+9FA5, so characters
            // outside that block fail.
            boolean matches = str.matches("[\u4E00-\u9FA5]");
            if (!matches) {
                return matches;//false：有非汉字字符
            }
        }
        return true;
    }
}
