/*
 * Small string helpers: an emptiness test, null-tolerant conversion of an object to text, and a
 * 31-multiplier hash over characters.
 */
package com.velraria.common;

public class StringUtils {
	public static boolean isEmpty(String s) {
		return s == null || s.length() <= 0;
	}

	/**
	 * Null gives "" and never null. Boxed numbers, booleans and characters give their plain value
	 * text, and any other object uses toString.
	 */
	public static String toStringSafe(Object obj) {
		if (obj != null) {
			if (obj instanceof String) {
				return ((String) obj).toString();
			}
			if (obj instanceof Integer) {
				return ((Integer) obj).intValue() + "";
			}
			if (obj instanceof Long) {
				return ((Long) obj).longValue() + "";
			}
			if (obj instanceof Double) {
				return ((Double) obj).doubleValue() + "";
			}
			if (obj instanceof Float) {
				return ((Float) obj).floatValue() + "";
			}
			if (obj instanceof Short) {
				return ((Short) obj).shortValue() + "";
			}
			if (obj instanceof Byte) {
				return ((Byte) obj).byteValue() + "";
			}
			if (obj instanceof Boolean) {
				return ((Boolean) obj).toString();
			}
			if (obj instanceof Character) {
				return ((Character) obj).toString();
			}

			return obj.toString();
		}

		return "";
	}
	
	/**
	 * Computes h = 31*h + c over the characters, so "ab" gives 31*97 + 98 = 3105, and overflow
	 * simply wraps. A null argument throws NullPointerException.
	 */
	public static int stringHash(String s) {
        int h = 0;
        if (s.length() > 0) {
            char val[] = s.toCharArray();

            for (int i = 0; i < val.length; i++) {
                h = 31 * h + val[i];
            }
        }
        return h;
	}
}
