package com.unionpay.mobile.android.codec;

/**
 * Transforms a String value from one representation to another
 */
public interface Converter {
	/**
	 * Convert the input string to the target format
	 *
	 * @param input the string to transform
	 * @return the converted string value
	 */
	String convert(String input);
}
