/*
 * Reads a color attribute from the context's current theme, with colorPrimary as the shortcut
 * case.
 */
package com.sydalio.nonghuobang.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;

import com.sydalio.nonghuobang.R;

public class ThemeUtils {
	
	public static int getThemeColor(@NonNull Context context) {
		return getAttrColor(context, R.attr.colorPrimary);
	}

	public static int getAttrColor(@NonNull Context context, @AttrRes int attr) {
		// With a null attribute set, values come from the theme alone; an unset attribute yields
		// transparent, and recycle in finally releases the array even if getColor throws.
		TypedArray ta = context.obtainStyledAttributes(null,
				new int[] { attr });

		try {
			return ta.getColor(0, Color.TRANSPARENT);
		} finally {
			ta.recycle();
		}
	}

}
