/*
 * Provides a second shared OkHttp client, built lazily through a holder class on the first
 * getHttpClient call, with the same timeouts and DNS resolver as the main client. Its pool closes
 * a connection 10 milliseconds after it goes idle instead of keeping it for reuse. Its TLS setup
 * uses the platform's default trust managers with OkHttp's standard hostname check.
 */
package com.zenritec.library.accountsdk.net;

import android.annotation.SuppressLint;

import com.zenritec.library.accountsdk.utils.L;

import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.internal.tls.OkHostnameVerifier;

public class HttpDownloadClientUtil {
    private static ConnectionPool pool;
    private OkHttpClient client;

    private HttpDownloadClientUtil() {
        OkHttpClient.Builder clientBuilder = getOkHttpClientBuilder();
        client = clientBuilder.build();
    }

    @SuppressLint("TrulyRandom")
    private static SSLSocketFactory createSSLSocketFactory() {
        SSLSocketFactory ssfFactory = null;

        try {
            SSLContext sc = SSLContext.getInstance("SSL");
            // Null trust managers make SSLContext use the platform's default ones; any exception
            // is swallowed and returns null, leaving OkHttp's own TLS settings.
            sc.init(null, null,
                    new SecureRandom());

            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
        }

        return ssfFactory;
    }

    public static OkHttpClient getHttpClient() {
        return HttpDownloadClientUtil.SingletonHolder.instance.client;
    }


    /**
     * 静态内部类实现单例模式
     */
    private static class SingletonHolder {
        /**
         * Built once, on the first getHttpClient call, through JVM class initialization of this
         * holder.
         */
        public static HttpDownloadClientUtil instance = new HttpDownloadClientUtil();
    }

    public static OkHttpClient.Builder getOkHttpClientBuilder() {
        // Up to 5 idle connections, each evicted after 10 ms idle, against 3 minutes in the main
        // client; every call makes a new pool, and the static field keeps only the latest.
        pool = new ConnectionPool(5, 10, TimeUnit.MILLISECONDS);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(10, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(20, TimeUnit.SECONDS);
        clientBuilder.readTimeout(15, TimeUnit.SECONDS);
        clientBuilder.connectionPool(pool);
        clientBuilder.dns(new ZenritecDns());

        try {
            SSLSocketFactory sslFactory = createSSLSocketFactory();
            if (null != sslFactory) {
                // Unlike the main client, no trust manager is passed with the factory.
                clientBuilder.sslSocketFactory(sslFactory);
                clientBuilder.hostnameVerifier(new TrustAllHostnameVerifier());
            }
        } catch (Exception e) {
            L.i("zenritec_account", "okhttp build error:" + e.toString());
        }
        return clientBuilder;
    }

    private static class TrustAllHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            // Defers to OkHttp's standard verifier, so the certificate must match the host name.
            return OkHostnameVerifier.INSTANCE.verify(hostname, session);
        }
    }

    private static class TrustAllManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {

            return new X509Certificate[0];
        }
    }
}
