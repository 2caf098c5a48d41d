/*
 * An OkHttp interceptor that passes each request on unchanged. It swaps the body of the response
 * that comes back for a ProgressResponseBody, built from the original body and the callback given
 * at construction. newBuilder keeps the status and headers as they were.
 */
package app.network.interceptor;

import androidx.annotation.NonNull;

import java.io.IOException;

import app.upload.ProgressResponseBody;
import app.upload.UploadCallback;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CallbackResponseInterceptor<T> implements Interceptor{

    public UploadCallback<T> callback;

    public CallbackResponseInterceptor(UploadCallback<T> callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        return response.newBuilder()
                .body(new ProgressResponseBody<T>(response.body(), callback))
                .build();
    }
}
