/*
 * Detects and strips UTF-16 units outside the accepted text ranges, which include the surrogate
 * halves that make up emoji. filterEmoji first asks containsEmoji, so clean input is returned
 * unchanged. Both methods judge one unit at a time through isValidChar.
 */
package com.sydalio.nonghuobang.utils;

import android.text.TextUtils;
import android.util.Log;

/**
 * 表情工具类
 */
public class EmojiUtils {

    /**
     * 检测是否有emoji表情
     *
     * @param content
     * @return
     */
    public static boolean containsEmoji(String content) {
        if (!TextUtils.isEmpty(content)) {
            int len = content.length();
            for (int i = 0; i < len; i++) {
                // An emoji stored as a surrogate pair fails on its first half, since 0xD800 to
                // 0xDFFF lies outside every accepted range; null or empty input returns false.
                if (!isValidChar(content.charAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * @param codePoint 字符Unicode编码
     * @return boolean 是否有效字符（不是emoji表情）
     */
    private static boolean isValidChar(char codePoint) {
        // Besides surrogates, this rejects control characters other than tab, newline and carriage
        // return, and the units 0xFFFE and 0xFFFF.
        return
                (codePoint == 0x0) ||
                        (codePoint == 0x9) ||
                        (codePoint == 0xA) ||
                        (codePoint == 0xD) ||
                        ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                        ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                        ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }

    /**
     * 过滤emoji
     *
     * @param content
     * @return
     */
    public static String filterEmoji(String content) {
        if (containsEmoji(content)) {
            Log.e("ll", "字符串中含有emoji表情");
            StringBuilder sBuilder = null;
            int len = content.length();
            for (int i = 0; i < len; i++) {
                char codePoint = content.charAt(i);
                if (isValidChar(codePoint)) {
                    // The builder is created lazily with room for the whole input; if no unit
                    // survives, it stays null and the result is an empty string, e.g. for an input
                    // that is a single emoji pair.
                    if (null == sBuilder) {
                        sBuilder = new StringBuilder(content.length());
                    }
                    sBuilder.append(codePoint);
                }
            }
            return sBuilder == null ? "" : sBuilder.toString();
        }
        // Null input comes back as null, since containsEmoji reports nothing to remove.
        return content;
    }
}
