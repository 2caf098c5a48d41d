/*
 * Retrofit suspend endpoints for the AI assistant: one reads its portal configuration, and the
 * other reads a function entrance chosen by an integer code.
 */
package com.zenritec.recite.net.api

import app.ai.AiConfigBean
import app.base2.ApiResponse
import app.learn3.HelperVipResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * ai小助手
 */
interface AiAsstApi {

    @GET("api/ai-talk/portal/config")
    suspend fun getAiAsstConfig(): ApiResponse<AiConfigBean>

    @GET("api/ai-talk/portal/function/entrance")
    suspend fun getAiAsstFuncEntrance(@Query("code")code: Int): ApiResponse<HelperVipResponse>
}
