/*
 * iJE accepts any non-null Context, and rER just appends the key to the reply, with no native
 * call.
 */
package com.unionpay.tsmservice.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.UUID;

/**
 * Stand-in for the JNI bridge of the native library libuptsmaddon, which can't be had. It is plain
 * Java: eMG/dMG pass text through unchanged (no cipher), mSK makes a random session key, and a
 * package counts as allowed (cSKV) once the handshake stored a key for it (uSKT).
 */
public class IUPJniInterface {
	private static String sessionKey;
	private static final HashMap<String, String> packageKeys = new HashMap<String, String>();

	public static String eMG(String data) {
		return data;
	}

	public static String dMG(String data) {
		return data;
	}

	public static boolean iJE(Context context) {
		return context != null;
	}

	public static synchronized boolean cSKV(String packageName) {
		return packageName != null && packageKeys.get(packageName) != null;
	}

	public static String mSK() {
		return UUID.randomUUID().toString().replace("-", "");
	}

	public static String rER(String reply, String key) {
		return reply + key;
	}

	public static synchronized void sSK(String key) {
		sessionKey = key;
	}

	public static synchronized void uSKT(String packageName, String key) {
		packageKeys.put(packageName, key);
	}
}
