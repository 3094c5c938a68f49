/*
 * Delegates every X.509 trust check to the platform's default trust manager, chosen once at
 * construction. A chain the platform rejects throws CertificateException from the matching check
 * method.
 */
package com.unionpay.net;

import android.content.Context;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trust manager of the TLS socket factories: certificates are checked against the platform's
 * trusted CAs.
 */
public class CertTrustManager implements X509TrustManager {
	private final X509TrustManager systemTrustManager;

	public CertTrustManager(Context context) throws Exception {
		TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		// A null KeyStore makes the factory use the platform's default store of trusted CAs.
		factory.init((KeyStore) null);
		X509TrustManager found = null;
		// The first X509TrustManager the factory returns is used; if there is none, construction
		// fails.
		for (TrustManager manager : factory.getTrustManagers()) {
			if (manager instanceof X509TrustManager) {
				found = (X509TrustManager) manager;
				break;
			}
		}
		if (found == null) {
			throw new IllegalStateException("no X509TrustManager");
		}
		systemTrustManager = found;
	}

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		systemTrustManager.checkClientTrusted(chain, authType);
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		// An exception here means the server chain is rejected, and the TLS handshake using this
		// manager fails.
		systemTrustManager.checkServerTrusted(chain, authType);
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return systemTrustManager.getAcceptedIssuers();
	}
}
