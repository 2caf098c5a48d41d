/*
 * Fetches and saves the user's settings and reads a separate sync configuration, using Retrofit
 * methods that each return an Observable of ApiResponse.
 */
package com.zenritec.recite.net.api;

import com.google.gson.JsonObject;
import com.zenritec.recite.cache.bean.UserSettingsBean;

import io.reactivex.Observable;

import app.recite.model.LiveConfigResponse;

import app.base2.ApiResponse;
import app.base2.BaseModel;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Settings are read as UserSettingsBean, but updates are sent as a raw Gson JsonObject body rather
 * than that bean.
 */
public interface UserSettingsApi {

    /*
    获取用户设置数据
     */
    @GET("/api/recite/usetting/query/v2")
    Observable<ApiResponse<UserSettingsBean>> querySettings();


    /*
    更新用户设置数据
     */
    @POST("/api/recite/usetting/update/v2")
    Observable<ApiResponse<BaseModel>> updateSettings(@Body JsonObject param);

    /*
    获取用户配置数据
     */
    @GET("/user/sync/config")
    Observable<ApiResponse<LiveConfigResponse>> getUserConfig();
}
