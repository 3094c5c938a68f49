/*
 * Strips the session prefix from a plugin's result text.
 */
package com.unionpay.mobile.android.plugin;

public final class PluginUtil {
	/**
	 * The result text of a plugin reply. A reply of the session is sent as "<sessionId>:<json>",
	 * and the prefix is dropped; other text is returned as it is, null as "".
	 */
	public static String parseResult(String result, String sessionId) {
		if (result == null) {
			return "";
		}
		// The colon must follow the id: with sessionId "s1", "s1:{...}" gives "{...}", while
		// "s12:{...}" is returned unchanged; a null or empty sessionId never strips anything.
		if (sessionId != null && sessionId.length() > 0 && result.startsWith(sessionId + ":")) {
			return result.substring(sessionId.length() + 1);
		}
		return result;
	}
}
