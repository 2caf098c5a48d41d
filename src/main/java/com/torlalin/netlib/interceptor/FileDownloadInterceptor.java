/*
 * Lets each request proceed unchanged, then rebuilds the response with its body wrapped in a
 * ProgressResponseBody that is handed the FileLoadCallBack given at construction.
 */
package com.torlalin.netlib.interceptor;

import androidx.annotation.NonNull;

import com.torlalin.netlib.util.FileLoadCallBack;
import app.upload.ProgressResponseBody;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownloadInterceptor<T> implements Interceptor {
    private FileLoadCallBack<T> mFileLoadCallBack;

    public FileDownloadInterceptor(FileLoadCallBack<T> fileLoadCallBack) {
        mFileLoadCallBack = fileLoadCallBack;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // newBuilder copies the status, headers and other response fields, so only the body is
        // replaced.
        Response realResponse = response.newBuilder()
                .body(new ProgressResponseBody<>(response.body(), mFileLoadCallBack))
                .build();
        return realResponse;
    }
}
