/*
 * Declares one Retrofit endpoint that streams a response body, fetched from a caller-supplied
 * absolute URL, as an Observable.
 */
package api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadApi {

    @Streaming
    @GET
    Observable<ResponseBody> downloadFileAsync(@Url String url);

}
