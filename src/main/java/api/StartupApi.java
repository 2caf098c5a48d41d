/*
 * Declares two Retrofit GET endpoints for startup data: one sends caller-built query parameters
 * and one sends none, and each emits an ApiResponse-wrapped model as an Observable.
 */
package api;

import io.reactivex.Observable;

import java.util.Map;

import app.startup.model.BaseAdModel;
import app.startup.model.StartupConfig;

import app.base2.ApiResponse;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface StartupApi {

    @GET("startup/get")
    Observable<ApiResponse<BaseAdModel>> fetchStartupConfig(@QueryMap Map<String, Object> map);

    @GET("startup/list")
    Observable<ApiResponse<StartupConfig>> fetchStartupList();

}
