/*
 * Declares the Retrofit endpoints for user tasks and points: finish one task or a batch, read the
 * points portal, report daily registration, get a new-user task tip and claim an award. The finish
 * and sign-in calls are form posts built from a caller map.
 */
package com.zenritec.recite.net.api;

import io.reactivex.Observable;

import app.recite.model.TaskItem;
import app.recite.model.UserTaskInfo;

import java.util.Map;

import app.base2.ApiResponse;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface CreditApi {
    /**
     * This and finishTask return a raw ApiResponse, so no typed payload is parsed. With no leading
     * slash, both paths resolve relative to the base URL.
     */
    @FormUrlEncoded
    @POST("api/recite/user-task/v1/batch/finish")
    Observable<ApiResponse> batchFinishTask(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/recite/user-task/v1/finish")
    Observable<ApiResponse> finishTask(@FieldMap Map<String, Object> map);

    @GET("/api/recite/user-points/v1/portal")
    Observable<ApiResponse<UserTaskInfo>> getUserCreditInfo();

    /**
     * Same endpoint as getUserCreditInfo; the caller's map adds the filter query values.
     */
    @GET("/api/recite/user-points/v1/portal")
    Observable<ApiResponse<UserTaskInfo>> getUserCreditInfoWithFilter(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/api/recite/user-stat/v1/report-daily-registration")
    Observable<ApiResponse<String>> signin(@FieldMap Map<String, Object> map);

    @GET("/api/recite/user-task/v1/get-pop")
    Observable<ApiResponse<TaskItem>> getNewUserTaskTip();

    /**
     * Unlike the other maps in this interface, this one is typed String to String.
     */
    @GET("/api/recite/user-task/v1/issue")
    Observable<ApiResponse> getAward(@QueryMap Map<String, String> map);
}
