/*
 * Declares a one-method Retrofit service that form-posts error report fields to the content
 * endpoint and returns a BaseModel inside ApiResponse.
 */
package com.zenritec.recite.net.api;

import io.reactivex.Observable;

import java.util.Map;

import app.base2.ApiResponse;
import app.base2.BaseModel;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ReportErrorApi {
    /**
     * 上报错误
     * @param map
     */
    @FormUrlEncoded
    @POST("/content/report-error")
    Observable<ApiResponse<BaseModel>> uploadErr(@FieldMap Map<String, Object> map);
}
