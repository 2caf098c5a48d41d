/*
 * Reads word details and word lists and uploads proficiency logs, one record at a time or in
 * batches.
 */
package com.zenritec.recite.net.api;

import io.reactivex.Observable;

import app.recite.event.ActionLog;
import app.recite.event.AnkiEventLog;

import java.util.Map;

import app.base2.ApiResponse;
import app.base2.BaseModel;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ZsApi {
    /**
     * With no leading slash this path is appended under the base URL's path, unlike the other
     * three, which start from the host root.
     */
    @GET("zs/getWordDetail")
    Observable<ApiResponse<ActionLog>> getWordDetail(@QueryMap Map<String, Object> param);

    /**
     * Every map entry becomes a form field, and Retrofit rejects null keys or values in the map.
     */
    @FormUrlEncoded
    @POST("/api/recite/zs/upload/proficiency")
    Observable<ApiResponse<BaseModel>> uploadLog(@FieldMap Map<String, Object> param);


    /**
     * Same form encoding as uploadLog, but sent to the batch path.
     */
    @FormUrlEncoded
    @POST("/api/recite/zs/multiUpload/proficiency")
    Observable<ApiResponse<BaseModel>> multiUploadLog(@FieldMap Map<String, Object> param);


    /**
     * Query-map entries become URL parameters on a GET to the host-root path.
     */
    @GET("/api/recite/zs/getWordList")
    Observable<ApiResponse<AnkiEventLog>> getWordList(@QueryMap Map<String, Object> param);


}
