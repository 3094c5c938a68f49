/*
 * Supplies TLS sockets to the Apache HTTP client connection layer, either as new sockets that are
 * then connected or as a layer over an existing socket. Both paths draw from one lazily built
 * SSLContext, whose trust decisions come from an AppTrustManager made with the given Android
 * Context. Both paths check the peer certificate against the host name with the browser-compatible
 * verifier before returning the socket. Connection and read timeouts come from the request's
 * HttpParams.
 */
package com.unionpay.mobile.android.net;

import android.content.Context;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.scheme.LayeredSocketFactory;
import org.apache.http.conn.scheme.SocketFactory;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class SslSocketFactory implements LayeredSocketFactory, SocketFactory {
    private Context context;
    private SSLContext sslContext;

    public SslSocketFactory(Context _context) {
        this.sslContext = null;
        this.context = _context;
    }

    // The TLS context is created on first use and then reused.
    private SSLContext getSslContext() throws IOException {
        if (this.sslContext == null) {
            this.sslContext = SslSocketFactory.createSslContext(this.context);
        }
        return this.sslContext;
    }

    private static SSLContext createSslContext(Context _context) throws IOException {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Passing null key managers and a null random source makes init use the provider
            // defaults, so only the trust manager is custom.
            sslContext.init(null, new TrustManager[]{new AppTrustManager(_context)}, null);
            return sslContext;
        } catch (Exception _ex) {
            // Any setup failure, such as a missing TLS provider, is rethrown as an IOException
            // that carries only the message, so callers see one exception type.
            throw new IOException(_ex.getMessage());
        }
    }

    @Override
    public Socket connectSocket(Socket _socket, String _host, int _port, InetAddress _localAddress, int _localPort, HttpParams _params) throws IOException, UnknownHostException, ConnectTimeoutException {
        int connTimeout = HttpConnectionParams.getConnectionTimeout(_params);
        int soTimeout = HttpConnectionParams.getSoTimeout(_params);
        InetSocketAddress remoteAddress = new InetSocketAddress(_host, _port);
        SSLSocket sslsock = (SSLSocket) ((_socket != null) ? _socket : createSocket());
        if ((_localAddress != null) || (_localPort > 0)) {
            // Binding happens when either a local address or a positive port is given; a negative
            // port becomes 0, which lets the system choose one.
            int _localPort2 = (_localPort < 0) ? 0 : _localPort;
            sslsock.bind(new InetSocketAddress(_localAddress, _localPort2));
        }
        sslsock.connect(remoteAddress, connTimeout);
        sslsock.setSoTimeout(soTimeout);
        try {
            SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER.verify(_host, sslsock);
        } catch (IOException _ex) {
            // The socket is closed before rethrowing, so a host name mismatch does not leave an
            // open connection behind.
            sslsock.close();
            throw _ex;
        }
        return sslsock;
    }

    @Override
    public Socket createSocket() throws IOException {
        return getSslContext().getSocketFactory().createSocket();
    }

    @Override
    public Socket createSocket(Socket _socket, String _host, int _port, boolean _autoClose) throws IOException, UnknownHostException {
        SSLSocket sslsock = (SSLSocket) getSslContext().getSocketFactory().createSocket(_socket, _host, _port, _autoClose);
        SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER.verify(_host, sslsock);
        return sslsock;
    }

    @Override
    public boolean equals(Object _obj) {
        // Any two instances of exactly this class compare equal regardless of their context, and
        // hashCode returns the class hash to stay consistent with that.
        return (_obj != null) && (_obj.getClass().equals(SslSocketFactory.class));
    }

    @Override
    public int hashCode() {
        return SslSocketFactory.class.hashCode();
    }

    @Override
    public boolean isSecure(Socket _socket) throws IllegalArgumentException {
        return true;
    }
}
