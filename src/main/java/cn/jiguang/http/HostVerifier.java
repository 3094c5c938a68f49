/*
 * Accepts a TLS peer only when its hostname exactly and case-sensitively equals the single host
 * given at construction, and rejects empty hostnames.
 */
package cn.jiguang.http;

import android.text.TextUtils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public class HostVerifier implements HostnameVerifier {
	public String host = null;

	public HostVerifier(String url) {
		host = url;
	}

	public boolean verify(String hostname, SSLSession session) {
		if (TextUtils.isEmpty(hostname)) {
			return false;
		}
		return TextUtils.equals(host, hostname);
	}
}
