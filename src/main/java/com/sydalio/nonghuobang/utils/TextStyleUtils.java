/*
 * Display helpers for text. Two methods mask phone and bank card numbers based on fixed lengths.
 * Three build SpannableStrings that give ranges of the text their own TextAppearance styles, with
 * one range also struck through, and they fall back to the unstyled text when an index is past the
 * end of the string.
 */
package com.sydalio.nonghuobang.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.text.style.TextAppearanceSpan;

public class TextStyleUtils {

	public static String maskPhone(String s) {
		String result = "";
		// Only exactly 11 characters are masked: "13812345678" becomes "138****5678"; other
		// lengths give "", and null throws.
		if (s.length() == 11) {
			result = s.substring(0, 3) + "****" + s.substring(7);
		}
		return result;
	}

	public static String maskBankCard(String s) {
		String result = "";
		if (s == null || s.equals("")) {
			return result;
		}
		// Only 16 characters are masked, keeping substring(13), the last three: "1234567812345678"
		// becomes "**** **** **** 678"; other lengths give "".
		if (s.length() == 16) {
			result = "**** **** **** " + s.substring(13);
		}
		return result;
	}

	public static SpannableString buildStrikethroughSpan(Context context, String text, int from, int to, int strikeStyle, int normalStyle) {
		SpannableString spannableString;
		// A negative from or a to past the end returns the text without spans; from must also not
		// exceed to, or setSpan throws.
		if (from < 0) {
			spannableString = new SpannableString(text);
		} else if (to > text.length()) {
			spannableString = new SpannableString(text);
		} else {
			spannableString = new SpannableString(text);
			if (from > 0) {
				spannableString.setSpan(new TextAppearanceSpan(context, normalStyle), 0, from, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			// For "abcdef" with from 2 and to 4, "ab" and "ef" take normalStyle, while "cd" takes
			// strikeStyle plus a strikethrough.
			spannableString.setSpan(new TextAppearanceSpan(context, strikeStyle), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(new StrikethroughSpan(), from, to, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(new TextAppearanceSpan(context, normalStyle), to, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return spannableString;
	}

	public static SpannableString buildTwoPartSpan(Context context, String text, int splitAt, int firstStyle, int secondStyle) {
		SpannableString spannableString;
		// splitAt must be 0 or more or setSpan throws; e.g. "¥128.00" split at 4 styles "¥128"
		// with firstStyle and ".00" with secondStyle.
		if (splitAt > text.length()) {
			spannableString = new SpannableString(text);
		} else {
			spannableString = new SpannableString(text);
			spannableString.setSpan(new TextAppearanceSpan(context, firstStyle), 0, splitAt, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(new TextAppearanceSpan(context, secondStyle), splitAt, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return spannableString;
	}

	public static SpannableString buildThreePartSpan(Context context, String text, int splitAt1, int splitAt2, int firstStyle, int secondStyle, int thirdStyle) {
		SpannableString spannableString;
		// Besides both being within the text, the indexes need 0 ≤ splitAt1 ≤ splitAt2 for setSpan
		// to accept the three ranges.
		if (splitAt1 <= text.length() && splitAt2 <= text.length()) {
			spannableString = new SpannableString(text);
			spannableString.setSpan(new TextAppearanceSpan(context, firstStyle), 0, splitAt1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(new TextAppearanceSpan(context, secondStyle), splitAt1, splitAt2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(new TextAppearanceSpan(context, thirdStyle), splitAt2, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else {
			spannableString = new SpannableString(text);
		}
		return spannableString;
	}
}
