/*
 * Creates TLS sockets for the Apache HTTP client, with trust decisions handed to a
 * CertTrustManager built from the given Context. The SSLContext is made on first use and reused by
 * both createSocket methods. connectSocket connects, sets the read timeout and then checks the
 * host name before it returns the socket.
 */
package com.unionpay.net;

import android.content.Context;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.scheme.LayeredSocketFactory;
import org.apache.http.conn.scheme.SocketFactory;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class TlsSocketFactory implements LayeredSocketFactory, SocketFactory {
	private SSLContext sslContext = null;
	private Context context = null;

	public TlsSocketFactory(Context ctx) {
		this.context = ctx;
	}

	/**
	 * Built lazily on the first socket request, then cached for this factory's lifetime.
	 */
	private SSLContext getSslContext() throws IOException {
		if (sslContext == null) {
			sslContext = createSslContext(context);
		}
		return sslContext;
	}

	private static SSLContext createSslContext(Context context)
			throws IOException {
		SSLContext sslCtx = null;
		try {
			sslCtx = SSLContext.getInstance("TLS");
			// Null key managers and a null SecureRandom mean no client certificate is offered and
			// the default randomness source is used.
			sslCtx.init(null, new TrustManager[] { new CertTrustManager(context) }, null);
		} catch (Exception e) {
			// Any setup failure is rethrown as an IOException that keeps only the message, not the
			// cause.
			throw new IOException(e.getMessage());
		}
		return sslCtx;
	}

	@Override
	public Socket connectSocket(Socket socket, String host, int port,
			InetAddress localAddress, int localPort, HttpParams params)
			throws IOException {
		int connTimeout = HttpConnectionParams.getConnectionTimeout(params);
		int soTimeout = HttpConnectionParams.getSoTimeout(params);

		InetSocketAddress remoteAddress = new InetSocketAddress(host, port);
		// A caller-supplied socket must already be an SSLSocket, or the cast throws
		// ClassCastException.
		SSLSocket sslsock = (SSLSocket) ((socket != null) ? socket
				: createSocket());

		if ((localAddress != null) || (localPort > 0)) {
			// Binding happens when either a local address or a positive port is given; a negative
			// port becomes 0 so the system picks one.
			if (localPort < 0) {
				localPort = 0; // indicates "any"
			}
			InetSocketAddress isa = new InetSocketAddress(localAddress,
					localPort);
			sslsock.bind(isa);
		}

		sslsock.connect(remoteAddress, connTimeout);
		// The read timeout is set after connect, because connect uses the separate connection
		// timeout.
		sslsock.setSoTimeout(soTimeout);
		try {
			// The verifier throws an SSLException, which is an IOException, when the certificate
			// does not match the host. The socket is closed before that exception is rethrown.
			SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER.verify(host, sslsock);
		} catch (IOException e) {
			try {
				sslsock.close();
			} catch (Exception ignored) {
			}
			throw e;
		}
		return sslsock;
	}

	@Override
	public Socket createSocket() throws IOException {
		return getSslContext().getSocketFactory().createSocket();
	}

	@Override
	public Socket createSocket(Socket socket, String host, int port,
			boolean autoClose) throws IOException {
		SSLSocket sslsock = (SSLSocket) getSslContext().getSocketFactory().createSocket(socket, host,
				port, autoClose);
		// Layered sockets wrap an existing connection, and the host name is checked here before
		// the socket is returned.
		SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER.verify(host, sslsock);
		return sslsock;
	}

	@Override
	public boolean isSecure(Socket sock) {
		return true;
	}

	@Override
	public boolean equals(Object obj) {
		// Any two instances are treated as equal regardless of their Context, consistent with the
		// class-based hashCode.
		return ((obj != null) && obj.getClass().equals(TlsSocketFactory.class));
	}

	@Override
	public int hashCode() {
		return TlsSocketFactory.class.hashCode();
	}
}
