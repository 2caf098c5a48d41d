/*
 * An OkHttp interceptor that writes each exchange to LogUtil under the tag "Interceptor". First it
 * logs the request's URL, method, headers and body, then lets the chain proceed. After that it
 * logs whether the response came from the network or the cache, and it logs the body of successful
 * responses. It always returns the response it got from the chain, so the request and response
 * pass on unchanged.
 */
package app.network.interceptor;

import android.annotation.TargetApi;
import android.os.Build;

import com.torlalin.enviornment.utils.LogUtil;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class LoggingInterceptor implements Interceptor {

    public static final String TAG = "Interceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        logRequest(request);

        Response response = chain.proceed(request);
        // The network and cache response checks show whether the result came from the network, the
        // cache or both, as with a conditional cache hit.
        LogUtil.infoChunked(TAG,"network response is null : " + (response.networkResponse() == null) );
        LogUtil.infoChunked(TAG,"cache response is null : " + (response.cacheResponse() == null) );
        logResponse(response);

        return response;
    }

    public final void logRequest(Request request){
        if(request == null) return;
        LogUtil.infoChunked(TAG,"Url   : " + request.url().url().toString());
        LogUtil.infoChunked(TAG,"Method: " + request.method());
        LogUtil.infoChunked(TAG,"Heads : " + request.headers());

        RequestBody requestBody =  request.body();
        if(requestBody == null) return;

        try {
            Buffer buffer = new Buffer();
            // The body is written into a separate in-memory Buffer just for logging, so its bytes
            // are produced once more before the real send. An IOException here is printed and
            // logging goes on.
            requestBody.writeTo(buffer);
            LogUtil.infoChunked(TAG,"Params: " + buffer.readString(Charset.forName("utf-8")));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public final void logResponse(Response response) {
        if(response == null) return;
        if(response.isSuccessful() == false) return;
        ResponseBody responseBody =  response.body();
        long contentLength = responseBody.contentLength();
        BufferedSource source = responseBody.source();
        // Any other exception raised while reading or decoding the body is caught and dropped, so
        // a failure to log never breaks the response.
        try {
            // Asking for Long.MAX_VALUE bytes pulls the whole body into the source's buffer.
            // Reading a clone of that buffer leaves the bytes in place, so the caller can still
            // consume the body.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            Charset charset = StandardCharsets.UTF_8;

            // An unknown length (-1) is not 0, so chunked bodies of unknown length are still
            // logged.
            if (contentLength != 0) {
                LogUtil.infoChunked(TAG,"Response: " + buffer.clone().readString(charset));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }catch (Exception e){
        }
    }
}
