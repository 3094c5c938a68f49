/*
 * String constants for the secure-element types 1 to 4 and a display category for each, compared
 * as text and not as numbers.
 */
package com.unionpay.mobile.android.plugin;

/**
 * Secure-element types of a plugin entry and the category shown for each.
 */
public final class PluginType {
	public static final String TYPE_1 = "1";
	public static final String TYPE_2 = "2";
	public static final String TYPE_3 = "3";
	public static final String TYPE_4 = "4";
	public static final String CATEGORY_1 = "SIM卡";
	public static final String CATEGORY_2 = "SD卡";
	public static final String CATEGORY_3 = "全手机";
	public static final String CATEGORY_4 = "迷你IC卡";
}
