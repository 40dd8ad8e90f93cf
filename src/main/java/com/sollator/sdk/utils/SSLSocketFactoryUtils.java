/*
 * Builds, once per process, a TLS socket factory together with the trust manager it was
 * initialised with, both drawn from the platform's default certificate store. Callers pass the two
 * getters together to an HTTP client; the host name verifier is the platform default, fetched on
 * each call.
 */
package com.sollator.sdk.utils;

import java.security.KeyStore;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * HTTPS for the OkHttp clients: the platform's default trust store and host name check.
 */
public class SSLSocketFactoryUtils {
    private static SSLSocketFactoryUtils instance;
    private final X509TrustManager mTrustManager;
    private final SSLSocketFactory mSslSocketFactory;

    private SSLSocketFactoryUtils() {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default trusted certificates.
            tmf.init((KeyStore) null);
            X509TrustManager trustManager = null;
            // The first X509 manager is kept so the socket factory and getmTrustManager report the
            // same manager.
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) tm;
                    break;
                }
            }
            if (trustManager == null) {
                throw new IllegalStateException("no X509TrustManager");
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            mTrustManager = trustManager;
            mSslSocketFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            // Any setup failure surfaces as an unchecked exception; instance stays null, so the
            // next getInstance call tries again.
            throw new IllegalStateException(e);
        }
    }

    public static synchronized SSLSocketFactoryUtils getInstance() {
        if (instance == null) {
            instance = new SSLSocketFactoryUtils();
        }
        return instance;
    }

    public SSLSocketFactory getmSslSocketFactory() {
        return mSslSocketFactory;
    }

    public X509TrustManager getmTrustManager() {
        return mTrustManager;
    }

    public HostnameVerifier getHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }
}
