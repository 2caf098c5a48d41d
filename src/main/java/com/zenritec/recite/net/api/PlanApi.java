package com.zenritec.recite.net.api;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import app.recite.model.ResetProcessResponse;
import app.recite.model.WordPlanList;
import app.recite.model.WordPlanList.WordPlan;

import java.util.Map;

import app.base2.BaseModel;
import app.base2.ApiResponse;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * description: 计划相关接口
 */
public interface PlanApi {

    /**
     * 创建计划
     */
    @FormUrlEncoded
    @POST("api/recite/plan/v1/create")
    Observable<ApiResponse<WordPlan>> createPlan(@FieldMap Map<String, Object> options, @HeaderMap Map<String, Object> header);

    /**
     * 获取计划列表
     */
    @GET("api/recite/plan/v3/get-list")
    Observable<ApiResponse<WordPlanList>> getPlanList();

    /**
     * 获取计划内单词列表
     */
    @POST("api/recite/plan/get-plan-words")
    Observable<ApiResponse<WordPlanList>> getPlanList(@Body Map<String,Object> options);

    /**
     * 计划详情
     */
    @FormUrlEncoded
    @POST("api/recite/plan/get-details")
    Observable<ApiResponse<WordPlanList>> getPlanDetail(@FieldMap Map<String, Object> options);

    /**
     * 暂停计划
     */
    @FormUrlEncoded
    @POST("api/recite/plan/pause")
    Observable<ApiResponse<WordPlan>> pausePlan(@FieldMap Map<String, Object> options, @HeaderMap Map<String, Object> headers);

    /**
     * 重开计划
     */
    @FormUrlEncoded
    @POST("api/recite/plan/v1/restart")
    Observable<ApiResponse<WordPlan>> restartPlan(@FieldMap Map<String, Object> options, @HeaderMap Map<String, Object> headers);

    /**
     * 删除计划
     */
    @GET("api/recite/plan/delete")
    Observable<ApiResponse<BaseModel>> deletePlan(@QueryMap Map<String, Object> options, @HeaderMap Map<String, Object> headers);

    /**
     * 切换计划
     */
    @FormUrlEncoded
    @POST("api/recite/plan/v1/switch")
    Observable<ApiResponse<WordPlan>> switchPlan(@FieldMap Map<String, Object> options);

    @FormUrlEncoded
    @POST("api/recite/plan/v1/switch")
    Observable<ApiResponse<WordPlan>> switchPlan(@FieldMap Map<String, Object> options, @HeaderMap Map<String, Object> headers);

    /**
     * 新增计划单词
     */
    @FormUrlEncoded
    @POST("api/recite/plan/add-word")
    Observable<ApiResponse<WordPlan>> addPlanWords(@FieldMap Map<String, Object> options, @HeaderMap Map<String, Object> headers);

    /**
     * 更新计划信息
     */
    @FormUrlEncoded
    @POST("api/recite/plan/update")
    Observable<ApiResponse<BaseModel>> updatePlan(@FieldMap Map<String, Object> options, @HeaderMap Map<String, Object> headers);

    /**
     * 获取重置计划进度
     */
    @GET("api/recite/plan/v1/get-reset-process")
    Observable<ApiResponse<ResetProcessResponse>> getRestPlanProcessState();


    /**
     * 重置计划
     */
    @FormUrlEncoded
    @POST("api/recite/plan/v1/reset-plan")
    Observable<ApiResponse<Boolean>> resetPlan(@HeaderMap Map<String,Object> headerInfo, @FieldMap Map<String,Object> options,
                                               @QueryMap Map<String,Object> planInfo);

    /**
     * 获取计划详情
     */
    @GET("api/recite/plan/info")
    Observable<ApiResponse<WordPlanList>> getPlanDetail(@Query("planId") String planId);

    /**
     * 迁移新旧单词计划
     */
    @FormUrlEncoded
    @POST("/api/recite/plan/migration-commit")
    Observable<ApiResponse<WordPlan>> migratePlan(@Field("planId") String planId);

    /**
     * 记录用户已看session结果
     */
    @POST("api/recite/plan/user/result/notice")
    Observable<ApiResponse<BaseModel>> reportShowResultView(@Body JsonObject option);

}
