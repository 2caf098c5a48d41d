/*
 * Retrofit suspend endpoints for user settings and teen mode. Settings are read as a
 * UserSettingsBean and written back as one string body, while teen mode is read, password-checked,
 * enabled and disabled through separate calls.
 */
package com.zenritec.recite.net.api

import app.base2.ApiResponse
import app.base2.BaseModel
import app.practice.TeenModelBean
import app.recite.model.EnableTeenModeRequest
import com.zenritec.recite.cache.bean.UserSettingsBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * <pre>
 *     desc  : 设置接口
 * </pre>
 */
interface SettingApi {

    @GET("/usetting/query/v2")
    suspend fun querySettings(): ApiResponse<UserSettingsBean?>

    /**
     * Sent as a String body, so its content is whatever the caller built; how it is written to the
     * wire depends on the converter Retrofit was built with.
     */
    @POST("/usetting/update/v2")
    suspend fun updateSettings(@Body settings: String): ApiResponse<BaseModel?>

    /**
     * 获取青少年模式
     */
    @GET("/api/user/juvenile-mode/get")
    suspend fun getTeenModel(): ApiResponse<TeenModelBean?>

    /**
     * 校验青少年模式密码
     */
    @POST("/api/user/juvenile-mode/check-password")
    suspend fun checkTeenModePassword(@Body params:Map<String, String> ): ApiResponse<BaseModel?>

    /**
     * 打开青少年模式
     */
    @POST("/api/user/juvenile-mode/enable")
    suspend fun openTeenModel(@Body params: EnableTeenModeRequest): ApiResponse<BaseModel>

    /**
     * 关闭青少年模式
     */
    @POST("/api/user/juvenile-mode/disable")
    suspend fun closeTeenModel(@Body params: Map<String, String>): ApiResponse<BaseModel>
}
