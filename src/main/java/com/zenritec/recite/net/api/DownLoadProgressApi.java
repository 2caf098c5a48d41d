/*
 * Streams a URL as a raw ResponseBody through an Observable. The caller reads, and closes, the
 * body.
 */
package com.zenritec.recite.net.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownLoadProgressApi {
    @Streaming
    @GET
    Observable<ResponseBody> downloadFileAsync(@Url String url);
}
