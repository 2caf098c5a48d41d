/*
 * Builds and caches one Retrofit instance per integer client type. Each instance is backed by an
 * OkHttpClient whose disk cache, timeouts and interceptor chain depend on that type. Callers
 * register interceptors per type through the two add methods. getService then builds the client
 * the first time a type is requested and reuses it afterwards, so registrations only take effect
 * if they happen before that first call. Gson conversion and RxJava2 call adaptation come from
 * shared holder-initialised factories, and disk caches sit in a static map shared by every
 * instance of the class.
 */
package app.api;

import android.annotation.SuppressLint;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.zenritec.recite.LearnApp;
import com.torlalin.enviornment.utils.CacheFileUtils;

import java.util.concurrent.ConcurrentHashMap;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.internal.platform.Platform;
import okhttp3.internal.tls.OkHostnameVerifier;

import retrofit2.converter.gson.GsonConverterFactory;
import app.env.AppEnvironment;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import app.interceptor.CommonParamsInterceptor;
import app.interceptor.DefaultServiceInterceptor;
import app.interceptor.HeaderInterceptor;
import app.interceptor.SharedApiInterceptor;
import app.registry.InterceptorRegistry;
import net.metrics.EventListenerFactories;
import net.lorrivex.TraceEventListener;

import retrofit2.Retrofit;

public class NetworkClientFactory {

    /**
     * Static, so every instance of this class, including ones made through the public constructor,
     * reuses one Cache per client type.
     */
    public static Map<Integer, Cache> caches = new ConcurrentHashMap<>();
    /**
     * Application interceptors registered per client type; createOkHttpBuilder reads this map only
     * for type 0.
     */
    public final Map<Integer, List<Interceptor>> appInterceptors = new HashMap<>();
    /**
     * Network interceptors, which OkHttp runs around the actual network exchange; like the map
     * above, createOkHttpBuilder only reads it for type 0.
     */
    public final Map<Integer, List<Interceptor>> networkInterceptors = new HashMap<>();
    /**
     * One Retrofit per client type, filled by getService; once stored, an entry is returned
     * whatever base URL is passed later.
     */
    public SparseArray<Retrofit> retrofitServices = new SparseArray<>();

    public static NetworkClientFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The instance is created when this holder class is first initialised, which the JVM does once
     * and thread-safely, so the first getInstance call builds the shared factory.
     */
    public static class InstanceHolder {
        public static NetworkClientFactory instance;

        static {
            instance = new NetworkClientFactory();
        }

        public static NetworkClientFactory getInstance() {
            return instance;
        }
    }

    /**
     * One Gson converter factory shared by every Retrofit built here.
     */
    public static class ConverterHolder {
        public static GsonConverterFactory instance;

        static {
            instance = GsonConverterFactory.create();
        }

        public static GsonConverterFactory getInstance() {
            return instance;
        }
    }

    /**
     * One RxJava2 call adapter factory, shared the same way, so service methods can return Rx
     * types.
     */
    public static class ExecutorHolder {
        public static RxJava2CallAdapterFactory executor;

        static {
            executor = RxJava2CallAdapterFactory.create();
        }

        public static RxJava2CallAdapterFactory getExecutor() {
            return executor;
        }
    }

    public NetworkClientFactory() {
    }

    /**
     * Appends the interceptor to the list for clientType unless it is null or an interceptor of
     * exactly the same class is already there. The check compares classes, not equals, so a second
     * instance with different settings is dropped: adding two DefaultServiceInterceptor objects
     * for type 0 leaves one. Returns this for chaining.
     */
    public NetworkClientFactory addAppInterceptor(int clientType, Interceptor interceptor) {
        if (interceptor == null) {
            return this;
        }
        List<Interceptor> interceptors = appInterceptors.get(clientType);
        if (interceptors != null) {
            for (Interceptor i : interceptors) {
                if (i.getClass().equals(interceptor.getClass())) {
                    return this;
                }
            }
            interceptors.add(interceptor);
        } else {
            List<Interceptor> list = new ArrayList<>();
            list.add(interceptor);
            appInterceptors.put(clientType, list);
        }
        return this;
    }

    /**
     * Mirrors addAppInterceptor for network interceptors, with the same null and same-class skip.
     */
    public NetworkClientFactory addNetworkInterceptor(int clientType, Interceptor interceptor) {
        if (interceptor == null) {
            return this;
        }
        List<Interceptor> interceptors = networkInterceptors.get(clientType);
        if (interceptors != null) {
            for (Interceptor i : interceptors) {
                if (i.getClass().equals(interceptor.getClass())) {
                    return this;
                }
            }
            interceptors.add(interceptor);
        } else {
            List<Interceptor> list = new ArrayList<>();
            list.add(interceptor);
            networkInterceptors.put(clientType, list);
        }
        return this;
    }

    public Retrofit.Builder createRetrofitBuilder(String baseUrl) {
        // A null or empty base URL falls back to the current environment's BASE_URL.
        if (baseUrl == null || baseUrl.length() <= 0) {
            baseUrl = LearnApp.environment.BASE_URL;
        }

        return new Retrofit.Builder()
                .addConverterFactory(ConverterHolder.getInstance())
                .addCallAdapterFactory(ExecutorHolder.getExecutor())
                .baseUrl(baseUrl);
    }

    /**
     * Registers the two type-0 interceptors before getService, so they are in the list when the
     * type-0 client is first built. On repeated calls the same-class check adds nothing, and the
     * cached Retrofit is returned.
     */
    public Retrofit createDefaultService() {
        addAppInterceptor(0, new DefaultServiceInterceptor());
        addAppInterceptor(0, new SharedApiInterceptor());
        return getService(0, LearnApp.environment.BASE_URL);
    }

    /**
     * Returns a fresh, unbuilt builder for clientType. Types 0, 1 and 2 set their own timeouts;
     * any other type keeps OkHttp's defaults and gets only the shared interceptors added after the
     * switch.
     */
    public OkHttpClient.Builder createOkHttpBuilder(int clientType) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // createCache returns null when it fails, in which case the client runs without a disk
        // cache.
        builder.cache(createCache(clientType));
        List<Interceptor> interceptors = null;
        List<Interceptor> nInterceptors = null;
        // Only type 0 loads the registered interceptor lists; types 1 and 2 leave both locals
        // null, so the two loops below add nothing for them.
        switch (clientType) {
            case 0:
                interceptors = appInterceptors.get(clientType);
                nInterceptors = networkInterceptors.get(clientType);
                builder.connectTimeout(15, TimeUnit.SECONDS);
                builder.writeTimeout(15, TimeUnit.SECONDS);
                builder.readTimeout(25, TimeUnit.SECONDS);
                // Setting an event listener or a listener factory replaces whichever was set
                // before, so exactly one is active, chosen by AppEnvironment.useTraceListener.
                if (!AppEnvironment.useTraceListener()) {
                    builder.eventListenerFactory(EventListenerFactories.create());
                } else {
                    builder.eventListener(TraceEventListener.create());
                }
                break;
            // Type 1 wires its header and shared-API interceptors directly and allows a 60-second
            // read.
            case 1:
                builder.addInterceptor(new HeaderInterceptor());
                builder.addInterceptor(new SharedApiInterceptor());
                builder.connectTimeout(20, TimeUnit.SECONDS);
                builder.writeTimeout(20, TimeUnit.SECONDS);
                builder.readTimeout(60, TimeUnit.SECONDS);
                builder.eventListener(TraceEventListener.create());
                break;
            // Type 2 allows a 60-second write with 10-second connect and read limits.
            case 2:
                builder.connectTimeout(10, TimeUnit.SECONDS);
                builder.writeTimeout(60, TimeUnit.SECONDS);
                builder.readTimeout(10, TimeUnit.SECONDS);
                break;
        }
        // OkHttp runs application interceptors in the order they were added. The per-type ones
        // therefore see each request before the header, common-params and registry interceptors
        // appended below.
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
        }
        if (nInterceptors != null) {
            for (Interceptor interceptor : nInterceptors) {
                builder.addNetworkInterceptor(interceptor);
            }
        }
        builder.addInterceptor(new HeaderInterceptor());
        builder.addInterceptor(new CommonParamsInterceptor());
        // Registry interceptors are appended for every client type, after the fixed header and
        // common-params ones.
        if (InterceptorRegistry.INSTANCE.getInterceptors() != null) {
            for (Interceptor interceptor : Objects.requireNonNull(InterceptorRegistry.INSTANCE.getInterceptors())) {
                builder.addInterceptor(interceptor);
            }
        }
        // Lets OkHttp retry a request on another route or connection after a connection failure.
        builder.retryOnConnectionFailure(true);
        if (AppEnvironment.DEV == LearnApp.environment) {
            trustAllCertificates(builder);
        }
        return builder;
    }

    /**
     * Returns the Retrofit cached for clientType or, on the first call, builds one from
     * createRetrofitBuilder and a built createOkHttpBuilder client and stores it. baseUrl only
     * matters on that first call: a later call with a different URL still gets the first instance.
     */
    public Retrofit getService(int clientType, String baseUrl) {
        Retrofit service = retrofitServices.get(clientType);
        if (service == null) {
            service = createRetrofitBuilder(baseUrl).client(createOkHttpBuilder(clientType).build()).build();
            retrofitServices.put(clientType, service);
        }
        return service;
    }


    /**
     * Makes the builder trust only the certificate in the cacert.cer asset, keeping OkHttp's
     * standard hostname check. The certificate becomes the single entry of an empty key store. A
     * TrustManagerFactory turns that store into trust managers, and a TLS context built from them
     * supplies the socket factory. Any exception is printed and swallowed, and steps already
     * applied to the builder, such as the hostname verifier, stay in place.
     */
    @SuppressLint("CustomX509TrustManager")
    public final void applyTrustedCertificate(@NonNull OkHttpClient.Builder builder) {
        // 信任 assets 中的 cacert.cer 证书
        InputStream inputStream = null;
        try {
            builder.hostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    return OkHostnameVerifier.INSTANCE.verify(hostname, session);
                }
            });
            CertificateFactory factory = CertificateFactory.getInstance("X.509");

            inputStream = new BufferedInputStream(LearnApp.getInstance().getAssets().open("cacert.cer"));
            Certificate certificate = factory.generateCertificate(inputStream);

            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null initialises an empty key store; setCertificateEntry throws on a
            // store that was never loaded.
            keyStore.load(null);
            keyStore.setCertificateEntry(Integer.toString(0), certificate);

            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagers, new SecureRandom());
            builder.sslSocketFactory(sslContext.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // 关闭流
            try {
                // Closes the asset stream whether parsing succeeded or not; errors while closing
                // are ignored.
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception f) {

            }
        }
    }

    @SuppressLint({"TrustAllX509TrustManager", "CustomX509TrustManager"})
    public final void trustAllCertificates(OkHttpClient.Builder builder) {
        // 信任所有证书
        HostnameVerifier hostnameVerifier = new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return true;
            }
        };
        builder.hostnameVerifier(hostnameVerifier);

        final TrustManager[] trustAllCerts = new TrustManager[]{
                new X509TrustManager() {
                    @Override
                    public void checkClientTrusted(X509Certificate[] x509Certificates, String s)
                            throws CertificateException {
                    }

                    @Override
                    public void checkServerTrusted(X509Certificate[] x509Certificates, String s)
                            throws CertificateException {
                    }

                    @Override
                    public X509Certificate[] getAcceptedIssuers() {
                        return new X509Certificate[0];
                    }
                }
        };

        SSLContext sslContext;

        try {
            sslContext = Platform.get().newSSLContext();
            sslContext.init(null, trustAllCerts, new SecureRandom());
            // Create an ssl socket factory with our all-trusting manager
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            builder.sslSocketFactory(sslSocketFactory, (X509TrustManager) trustAllCerts[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the Cache stored for clientType or creates one. Type 1 uses the download cache path,
     * type 2 the upload cache path and every other type the HTTP cache path. The size is one sixth
     * of the bytes available there, kept between 2 MB and 50 MB. Any exception yields null and
     * stores nothing, so the next call tries again.
     */
    public final Cache createCache(int clientType) {
        try {
            Cache r = caches.get(clientType);
            if (r != null) {
                return r;
            } else {
                String rootDir = LearnApp.getInstance().getHttpCachePath();
                if (clientType == 1) {
                    rootDir = LearnApp.storage.getDownloadCachePath();
                } else if (clientType == 2) {
                    rootDir = LearnApp.storage.getUploadCachePath();
                }
                long max = 2L * 1024 * 1024;
                // With 60 MB available this gives 10 MB. With 6 MB available it gives 1 MB, raised
                // to the 2 MB floor. With 600 MB available it gives 100 MB, which the next line
                // caps at 50 MB.
                long exist = Math.max(max, CacheFileUtils.getAvailableBytes(new File(rootDir)) / 6);
                long maxSize = Math.min(exist, 50L * 1024 * 1024);
                r = new Cache(new File(rootDir), maxSize);
                caches.put(clientType, r);
                return r;
            }
        } catch (Exception e) {
        }
        return null;
    }

}
