/*
 * Declares the Retrofit endpoints for generating context articles: read the config, submit a
 * generation request, then poll its state or retry it. All parameters except the submit body go in
 * query maps. Every path lacks a leading slash, so each one resolves relative to the base URL's
 * path.
 */
package com.zenritec.recite.net.api;

import io.reactivex.Observable;

import java.util.Map;

import contentassist.CAConfigBean;
import contentassist.CAgenerateRequst;
import contentassist.CAgenerateResponse;

import app.base2.ApiResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ContextArticleApi {
    @GET("api/ai-talk/context-article/get-config")
    Observable<ApiResponse<CAConfigBean>> getConfig(@QueryMap Map<String, Object> map);

    @POST("api/ai-talk/context-article/submit-generate")
    Observable<ApiResponse<CAgenerateResponse>> submitGenerate(@Body CAgenerateRequst caGenerateRequest);

    @GET("api/ai-talk/context-article/task-state")
    Observable<ApiResponse<CAgenerateResponse>> getTaskState(@QueryMap Map<String, Object> map);

    /**
     * This is a POST with only query parameters and no body.
     */
    @POST("api/ai-talk/context-article/task-retry")
    Observable<ApiResponse<CAgenerateResponse>> taskRetry(@QueryMap Map<String, Object> map);
}
