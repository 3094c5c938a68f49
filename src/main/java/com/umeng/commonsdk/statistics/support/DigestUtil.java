/*
 * Computes the MD5 hex of the id from DeviceIdentity and checks the active network before sending.
 */
package com.umeng.commonsdk.statistics.support;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.umeng.commonsdk.statistics.identity.DeviceIdentity;

import java.security.MessageDigest;

public class DigestUtil {
	/** MD5 (hex) of the device identity; null if MD5 is unavailable. */
	public static String getIdmd5(Context context) {
		try {
			// getIdentity may create and store a new id on first use.
			byte[] digest = MessageDigest.getInstance("MD5").digest(DeviceIdentity.getIdentity(context).getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// %02x prints each byte as two lowercase hex digits, including negative bytes (-1
				// prints as "ff"), so the 16 MD5 bytes give 32 characters.
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		} catch (Exception e) {
			// Any exception, not only a missing MD5 algorithm, gives null.
			return null;
		}
	}

	/** Sending is allowed on a connected Wi-Fi network. */
	@SuppressWarnings("deprecation")
	public static boolean isSendAllowed(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No connectivity service or no active network means sending is not allowed.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		// Mobile data, or Wi-Fi that is still connecting, gives false.
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}
}
