/*
 * Builds Retrofit service proxies whose OkHttp client trusts the certificate bundled as a raw
 * resource and uses ten-second timeouts. createApi loads that certificate into a one-entry key
 * store and makes a TLS socket factory from it. It then creates a fresh builder, sets the timeouts
 * and attaches the factory together with the trust manager saved alongside it. The builder and
 * trust manager are static and are overwritten on every createApi call. If the certificate fails
 * to load, the client keeps the platform's default trust settings.
 */
package com.sydalio.nonghuobang.request;

import android.content.Context;

import com.sydalio.nonghuobang.R;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtil {

    /**
     * In seconds, and applied to the connect, read and write timeouts alike.
     */
    public static final int GET_TIME = 10;
    /**
     * Replaced on every createApi call; getBuild returns whichever builder was made last, or null
     * before the first call.
     */
    private static OkHttpClient.Builder builder;
    /**
     * The trust manager behind the last socket factory made from the bundled certificate.
     */
    private static X509TrustManager trustManager;



    public static final HostnameVerifier DO_NOT_VERIFY = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return true;
        }
    };

    /**
     * Any of the caught exceptions is printed and leaves the factory null, so the client is still
     * built, just without the bundled certificate.
     */
    public static <T> T createApi(Class<T> service, Context context) {
        SSLSocketFactory sslSocketFactory_Certificate = null;
        try {
            sslSocketFactory_Certificate = getSSLSocketFactory_Certificate(context, "BKS", R.raw.nonghuobang);
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        builder = new OkHttpClient.Builder();

        // setTime writes to the static builder, so it has to run after the new builder is assigned
        // on the line above.
        setTime(GET_TIME);
        // trustManager was set by the factory method, so OkHttp receives the same manager the
        // SSLContext uses.
        if (sslSocketFactory_Certificate != null) {
            builder.sslSocketFactory(sslSocketFactory_Certificate, trustManager);
        }
        // Retrofit asks converter factories in the order they are added, so String return types
        // are claimed by StringConverterFactory before Gson would try to parse them as JSON.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ServerUrls.baseUrl())
                .addConverterFactory(StringConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(builder.build()).build();
        return retrofit.create(service);

    }

    private static void setTime(int sec) {
        builder.connectTimeout(sec, TimeUnit.SECONDS);
        builder.readTimeout(sec, TimeUnit.SECONDS);
        builder.writeTimeout(sec, TimeUnit.SECONDS);
    }

    /**
     * An instance method that exposes the static builder, so every instance sees the same value.
     */
    public OkHttpClient.Builder getBuild() {
        return builder;
    }

    private static SSLSocketFactory getSSLSocketFactory_Certificate(Context context, String certificateType,
                                                                    int certificateRawResource)
            throws CertificateException, KeyStoreException, IOException, NoSuchAlgorithmException,
            KeyManagementException {
        // The raw resource must hold a single X.509 certificate, either DER-encoded or
        // PEM-encoded.
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        InputStream caInput = context.getResources().openRawResource(certificateRawResource);
        Certificate ca = certificateFactory.generateCertificate(caInput);
        caInput.close();

        // A null or empty type falls back to the platform default; createApi always passes "BKS".
        String keyStoreType = certificateType == null || certificateType.length() == 0 ? KeyStore.getDefaultType()
                : certificateType;
        KeyStore keyStore = KeyStore.getInstance(keyStoreType);
        // load(null, null) initializes an empty store, so the bundled certificate becomes its only
        // trusted entry.
        keyStore.load(null, null);
        keyStore.setCertificateEntry("ca", ca);

        String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
        TrustManagerFactory trustManagerFactory;
        trustManagerFactory = TrustManagerFactory.getInstance(tmfAlgorithm);
        trustManagerFactory.init(keyStore);

        // The default factory's first trust manager is an X509TrustManager, which both the cast
        // here and the wrapper depend on.
        TrustManager[] trustManagers = getWrappedTrustManagers(trustManagerFactory.getTrustManagers());
        trustManager = (X509TrustManager) trustManagers[0];
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, trustManagers, null);
        SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
        return sslSocketFactory;
    }

    /**
     * The wrapper delegates to the first trust manager of the factory. A server chain that does
     * not verify still throws after being printed, so the TLS handshake fails.
     */
    private static TrustManager[] getWrappedTrustManagers(TrustManager[] trustManagers) {
        final X509TrustManager originalTrustManager = (X509TrustManager) trustManagers[0];
        return new TrustManager[]{new X509TrustManager() {
            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return originalTrustManager.getAcceptedIssuers();
            }

            @Override
            public void checkClientTrusted(X509Certificate[] certs, String authType) {
                try {
                    originalTrustManager.checkClientTrusted(certs, authType);
                } catch (CertificateException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
                try {
                    originalTrustManager.checkServerTrusted(certs, authType);
                } catch (CertificateException e) {
                    e.printStackTrace();
                    // an untrusted server certificate must abort the handshake
                    throw e;
                }
            }
        }};
    }


}
