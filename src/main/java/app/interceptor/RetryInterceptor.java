package app.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Retries a request once when the call fails with an IOException. The callers (AI talk streams,
 * snap upload clients) name only the class, so the number of retries is the smallest one: a
 * second failure is passed on to the caller.
 */
public class RetryInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        try {
            return chain.proceed(request);
        } catch (IOException e) {
            return chain.proceed(request);
        }
    }
}
