/*
 * Retrofit suspend endpoints for user feedback: uploading an image as a raw streamed request body,
 * saving a message from a loose key-value map, and reading one feedback's detail by its id.
 */
package com.zenritec.recite.net.api

import app.base2.ApiResponse
import app.learn.model.FeedbackDetail
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming

interface MineApi {

    @POST("/content/upimg")
    @Streaming
    suspend fun uploadFeedBackImg(@Body body: RequestBody): ApiResponse<String>

    /**
     * JvmSuppressWildcards keeps the Java parameter type as Map<String, Object>, so Retrofit's
     * converter sees a concrete value type instead of a wildcard.
     */
    @POST("/feedback/save")
    suspend fun uploadMessageContent(
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): ApiResponse<Boolean>

    /**
     * 反馈详情-小对话
     * */
    @GET("/feedback/detail")
    suspend fun getFeedBackDetail(@Query("feedbackId") feedbackId: Int): ApiResponse<FeedbackDetail>
}
