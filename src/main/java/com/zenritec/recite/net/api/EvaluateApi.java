/*
 * Declares the Retrofit endpoints for pronunciation evaluation: init and prepare come before
 * submit, and two calls list or check history by bizType and content. queryTextNZ is the one call
 * outside the ai-talk path.
 */
package com.zenritec.recite.net.api;

import io.reactivex.Observable;

import eval.model.EvalModels;

import app.base2.ApiResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface EvaluateApi {
    /**
     * The request and response types are nested classes of EvalModels.
     */
    @POST("/api/ai-talk/pron-eval/prepare")
    Observable<ApiResponse<EvalModels.EvalPreRspData>> prepare(@Body EvalModels.EvalPreReq req);

    @GET("/api/ai-talk/pron-eval/init")
    Observable<ApiResponse<EvalModels.EvalInitResult>> init();

    @POST("/api/ai-talk/pron-eval/submit")
    Observable<ApiResponse<EvalModels.SubmitRsp>> submit(@Body EvalModels.SubmitReq req);

    /**
     * A null bookId is left out of the query by Retrofit.
     */
    @GET("/api/recite/material/entrance/main")
    Observable<ApiResponse<EvalModels.QueryTextNZRsp>> queryTextNZ(@Query("bookId") String bookId);

    /**
     * hasHistory takes the same two parameters and reads history state instead of the list.
     */
    @GET("/api/ai-talk/pron-eval/history/list")
    Observable<ApiResponse<EvalModels.HistList>> getHistory(@Query("bizType") int bizType,
                                                      @Query("content") String content);

    @GET("/api/ai-talk/pron-eval/history/state")
    Observable<ApiResponse<EvalModels.HasHistRsp>> hasHistory(@Query("bizType") int bizType,
                                                         @Query("content") String content);
}
