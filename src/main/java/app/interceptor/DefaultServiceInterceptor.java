package app.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Interceptor slot for the default service client (type 0) in NetworkClientFactory. Nothing in the callers says
 * what it adds, so it passes the request on as it is.
 */
public class DefaultServiceInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
