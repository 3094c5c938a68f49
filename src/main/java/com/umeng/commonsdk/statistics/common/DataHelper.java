/*
 * URL-encodes single string values with UTF-8 so they can go into request headers.
 */
package com.umeng.commonsdk.statistics.common;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class DataHelper {
	/** URL-encodes a value for a header; null gives "". */
	public static String convert(String value) {
		if (value == null) {
			return "";
		}
		try {
			// Example: "a b&c" becomes "a+b%26c", with the space turned into a plus sign.
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// Java guarantees UTF-8 support, so this return is only a formal fallback.
			return value;
		}
	}
}
