/*
 * Retrofit suspend endpoints: searchTrial sends bizType and bizId as query parameters, and
 * Retrofit omits a null bizId. startScoreImproveTrain posts a request body and returns a wrapped
 * boolean.
 */
package com.zenritec.recite.ui.learnnew.oblelin.landing

import app.base2.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface TrialApi {
    /**
     * 搜索试用
     */
    @GET("/api/equity/biz/trial/search")
    suspend fun searchTrial(
        @Query("bizType") type: Int,
        @Query("bizId") bizId: Int?
    ): ApiResponse<TrialData>

    /**
     * 开始提分训练试用
     */
    @POST("/api/equity/biz/trial/score-improve-train/start")
    suspend fun startScoreImproveTrain(
        @Body requestReportTrialed: RequestReportTrialed
    ): ApiResponse<Boolean>
}
