package interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Signing slot of the ObleLin stream client (before HeaderInterceptor). No file gives the signature
 * (its fields or key), so, like SharedApiInterceptor, it passes the request on as it is.
 */
public class SignInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
