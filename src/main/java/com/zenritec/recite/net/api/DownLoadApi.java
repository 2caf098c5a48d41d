/*
 * Downloads any absolute or relative URL as a raw ResponseBody. @Streaming keeps the body from
 * being buffered in memory, so the caller has to read and close it.
 */
package com.zenritec.recite.net.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownLoadApi {

    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);

    @Streaming
    @GET
    Observable<ResponseBody> downloadFileAsync(@Url String url);
}
