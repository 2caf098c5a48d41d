package app.interceptor;

import com.zenritec.recite.net.bean.BaseHeader;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Puts the app's auth header (BaseHeader's X-Eng-Auth) on requests that do not carry one; a
 * request that sets it itself (through @HeaderMap) keeps its own.
 */
public class HeaderInterceptor implements Interceptor {

    public static final String AUTH_HEADER = "X-Eng-Auth";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.header(AUTH_HEADER) != null) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header(AUTH_HEADER, new BaseHeader(1).X_Eng_Auth).build());
    }
}
