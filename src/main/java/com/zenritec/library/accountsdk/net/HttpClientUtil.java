/*
 * Provides one shared OkHttp client for the library's requests, built lazily through a holder
 * class on the first getHttpClient call. The builder sets timeouts, a connection pool and a custom
 * DNS resolver. It also configures TLS so that the server-certificate check and the hostname check
 * both defer to the platform defaults. cleanConnectPool evicts idle connections of that shared
 * client on an I/O thread and reports the outcome on the Android main thread.
 */
package com.zenritec.library.accountsdk.net;

import android.annotation.SuppressLint;

import com.zenritec.library.accountsdk.net.dnsinterface.CleanConnectCallback;
import com.zenritec.library.accountsdk.utils.L;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * OkHttp请求框架封装工具
 */
public class HttpClientUtil {
    /**
     * Overwritten by every getOkHttpClientBuilder call, so it refers to the pool of the most
     * recent builder, not necessarily the shared client's; cleanConnectPool reads the pool from
     * the client instead.
     */
    private static ConnectionPool pool;
    private OkHttpClient client;

    private HttpClientUtil() {
        OkHttpClient.Builder clientBuilder = getOkHttpClientBuilder();
        client = clientBuilder.build();
    }

    /**
     * 清理连接池
     */
    @SuppressLint("CheckResult")
    public static synchronized void cleanConnectPool(final CleanConnectCallback callback) {

        // synchronized only covers building and subscribing this chain; the eviction runs later on
        // an I/O thread, so evictions from separate calls can still overlap. evictAll closes idle
        // connections and leaves those carrying requests.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe( ObservableEmitter<Boolean> e) {
                // Calling getHttpClient here builds the shared client if it does not exist yet.
                getHttpClient().connectionPool().evictAll();
                e.onNext(Boolean.TRUE);
            }
        })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())//在子线程清理连接池
                .observeOn(AndroidSchedulers.mainThread())//这里指定回调在主线程
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept( Boolean aBoolean) {
                        // callback may be null, in which case the eviction runs without a report;
                        // otherwise it receives true after eviction and false if eviction threw.
                        if (callback != null) {
                            callback.cleanFinish(true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept( Throwable throwable) {
                        if (callback != null) {
                            callback.cleanFinish(false);
                        }
                    }
                });
    }

    @SuppressLint("TrulyRandom")
    private static SSLSocketFactory createSSLSocketFactory() {
        SSLSocketFactory ssfFactory = null;

        try {
            // Any failure here, including the default trust manager failing to load in
            // TrustAllManager, is swallowed and yields null, which makes the builder skip its TLS
            // settings and keep OkHttp's own.
            SSLContext sc = SSLContext.getInstance("SSL");
            sc.init(null, new TrustManager[]{new TrustAllManager()},
                    new SecureRandom());

            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
        }

        return ssfFactory;
    }

    /**
     * 静态内部类实现单例模式
     */
    private static class SingletonHolder {
        /**
         * The holder class, and so the client, is initialized only on the first getHttpClient
         * call; JVM class initialization runs that construction once, even when several threads
         * call at the same time.
         */
        public static HttpClientUtil instance = new HttpClientUtil();
    }

    public static OkHttpClient getHttpClient() {
        return SingletonHolder.instance.client;
    }

    public static OkHttpClient.Builder getOkHttpClientBuilder() {
        // Keeps at most 5 idle connections, each closed after 3 idle minutes; every call makes a
        // new pool, so each builder gets its own.
        pool = new ConnectionPool(5, 3, TimeUnit.MINUTES);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(10, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(20, TimeUnit.SECONDS);
        clientBuilder.readTimeout(15, TimeUnit.SECONDS);
        clientBuilder.connectionPool(pool);
        clientBuilder.dns(new ZenritecDns());

        try {
            SSLSocketFactory sslFactory = createSSLSocketFactory();
            if (null != sslFactory) {
                // OkHttp is handed a second trust manager instance along with the factory; both
                // delegate to the platform default.
                clientBuilder.sslSocketFactory(sslFactory, new TrustAllManager());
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
            return OkHostnameVerifier.INSTANCE.verify(hostname, session);
        }
    }

    private static class TrustAllManager implements X509TrustManager {
        /**
         * Built once per instance from the platform's default trust store; a failure surfaces as
         * an IllegalStateException from the constructor.
         */
        private final X509TrustManager delegate = defaultTrustManager();

        private static X509TrustManager defaultTrustManager() {
            try {
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the system's default trusted certificates;
                // the first manager returned is taken as the X509 one.
                tmf.init((KeyStore) null);
                return (X509TrustManager) tmf.getTrustManagers()[0];
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // A server chain passes only if the platform default manager accepts it; its
            // CertificateException propagates and fails the handshake.
            delegate.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {

            return delegate.getAcceptedIssuers();
        }
    }
}
