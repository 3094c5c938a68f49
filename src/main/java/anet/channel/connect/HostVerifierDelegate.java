package anet.channel.connect;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class HostVerifierDelegate implements HostnameVerifier {

	final String host;

	HostVerifierDelegate(String host) {
		this.host = host;
	}

	// Checks the session against the fixed host instead of the hostname that was connected to.
	@Override
	public boolean verify(String hostname, SSLSession session) {
		// The default verifier is looked up on each call, so a later change to the JVM-wide
		// default applies here too.
		HostnameVerifier hnv = HttpsURLConnection.getDefaultHostnameVerifier();
		return hnv.verify(host, session);
	}
}
