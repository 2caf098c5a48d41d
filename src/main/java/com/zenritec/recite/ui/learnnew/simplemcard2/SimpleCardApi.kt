/*
 * Declares Retrofit suspend endpoints for the simple card, so each call must run inside a
 * coroutine and returns its payload wrapped in ApiResponse. getUnForgettableVideoDetail sends type
 * 1 unless the caller passes another value.
 */
package com.zenritec.recite.ui.learnnew.simplemcard2

import app.base2.ApiResponse
import app.model2.TheatreVideoMnemonicInfo
import app.model2.WordEntranceInfo
import app.recite.model.Inspiration
import app.recite.model.InspirationListResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 速记卡2 api定义
 *
 */
interface  SimpleCardApi {
    @GET("/api/recite/user-additional/get-video-inspiration")
    suspend fun getVideoInspiration(@Query("word") word:String): ApiResponse<Inspiration>

    /**
     * When word is null, Retrofit leaves the query parameter out.
     */
    @GET("/api/dictionary/nebula/v1/get-word-entrance")
    suspend fun getWordEntrance(@Query("word") word:String?): ApiResponse<WordEntranceInfo>

    @GET("/video/detail")
    suspend fun getUnForgettableVideoDetail(
        @Query("word") word:String,
        @Query("type") type:Int = 1
    ): ApiResponse<TheatreVideoMnemonicInfo>


    /**
     * Every map entry becomes a query parameter; Retrofit rejects a QueryMap that holds a null
     * value.
     */
    @GET("/user-additional/get-inspiration-list")
    suspend fun getInspirationList(@QueryMap params: Map<String, Any?>): ApiResponse<InspirationListResponse>
}
