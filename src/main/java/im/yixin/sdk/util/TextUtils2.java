/*
 * String helpers for display text: stripNewlines turns line feeds into spaces, truncate uses it
 * before cutting a string to a budget where an ASCII char counts one unit and any other char two,
 * and isBlank tests for null, empty or whitespace-only input.
 */
package im.yixin.sdk.util;

/**
 * feature: 字符串工具类
 * 
 */
public class TextUtils2 {

    /**
     * 去除字符串中的换行符 \n，替换为空格
     * 
     * @param input 原始字符串
     * @return String
     */
    public static String stripNewlines(String input) {
        if (input == null) {
            input = "";
        }
        // Only \n is replaced, so a carriage return stays, and null input becomes an empty string.
        return input.replaceAll("\\n", " ");
    }

    /**
     * 按指定的字节数来截断字符（1个汉字占2个字符，字母占1个字符）
     * 
     * @param s 原始字符串
     * @param maxLen 希望得到的字符串最大字节数
     * @param showDots 是否在后面加上省略号“...”
     * @return String
     */
    public static String truncate(String s, int maxLen, boolean showDots) {
        if (s == null) {
            return "";
        }
        s = stripNewlines(s);
        boolean isOver = false;
        char[] chars = s.toCharArray();
        StringBuilder buf = new StringBuilder();
        for (int i = 0, len = 0; i < chars.length; i++) {
            // Every char above 0x7F counts two, not just Chinese ones; for example,
            // truncate("ab中c", 4, true) sums 1, 2 and 4, then reaches 5, which exceeds 4, and
            // returns "ab中...".
            boolean isAscii = chars[i] <= 0x007F;
            len += isAscii ? 1 : 2;
            if (len > maxLen){
                isOver = true;
                break;
            }
            buf.append(chars[i]);
        }
        // The dots are added after the cut, so the result can run three units past maxLen.
        if (showDots && isOver){
            buf.append("...");
        }
        return buf.toString();
    }

    /**
     * 检查字符串是否为空字符串（即全部为空格，或者长度为0），类似于Apache Commons StringUtils.isBlank<br>
     * <p/>
     * 
     * <pre>
     *  isBank(null)         = true
     *  isBank("")           = true
     *  isBank(" ")          = true
     *  isBank("bob")        = false
     *  isBank("  bob  ")    = false
     * </pre>
     * 
     * @param str CharSequence 要检查的字符串
     * @return 如果为空白字符串或空字符串（或者Null），则返回true
     */
    public static boolean isBlank(CharSequence str) {
        if (str == null) {
            return true;
        }
        final int length = str.length();
        if (length == 0) {
            return true;
        }
        for (int i = 0; i < length; i++) {
            // Character.isWhitespace decides, so any whitespace char counts as blank.
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }
    
    public static boolean isNotBlank(CharSequence str){
        return !isBlank(str);
    }
}
