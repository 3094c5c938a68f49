/*
 * Plain holder of the pay mode and the result text; PluginController.finishFlow sets a resultJson
 * field to "fail".
 */
package com.unionpay.mobile.android.plugin;

/**
 * What the plugin hands back to its host: the pay mode it runs in and the result text
 * ("success", "fail" or "cancel").
 */
public final class PluginInfo {
	public int mode;
	public String resultJson;
}
