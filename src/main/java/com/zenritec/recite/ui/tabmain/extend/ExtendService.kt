/*
 * Declares the Retrofit endpoints for the extend tab: four GET calls with no parameters that fetch
 * the oral video topics, the reading topics, the daily recommendation and the extension material,
 * and one check call that sends a page string as a query parameter. Every method is a suspend
 * function that returns an ApiResponse, so callers must invoke it from a coroutine.
 */
package com.zenritec.recite.ui.tabmain.extend

import app.base2.ApiResponse
import com.zenritec.recite.ui.tabmain.extend.entity.ExpandMaterialData
import com.zenritec.recite.ui.tabmain.extend.entity.ExtendOralVideos
import com.zenritec.recite.ui.tabmain.extend.entity.ExtendReadTopics
import com.zenritec.recite.ui.tabmain.extend.entity.ExtendRecommendEntity
import retrofit2.http.GET
import retrofit2.http.Query
import app.learn3.VipSale

interface ExtendService {

    /**
     * 获取【视频口语话题】列表。
     */
    @GET("/api/recite/expand/video-topics")
    suspend fun fetchVideoTopics(): ApiResponse<ExtendOralVideos>


    /**
     * 获取【阅读理解话题】列表。
     */
    @GET("/api/recite/expand/read-topics")
    suspend fun fetchReadTopics(): ApiResponse<ExtendReadTopics>

    /**
     * 获取【每日推荐】。
     */
    @GET("/api/recite/expand/daily-recommend")
    suspend fun fetchDailyRecommend(): ApiResponse<ExtendRecommendEntity>


    /**
     * 获取拓展素材。
     */
    @GET("/api/recite/expand/material")
    suspend fun fetchExpandMaterial(): ApiResponse<ExpandMaterialData>


    /**
     * 检查【每日推荐】素材。
     */
    @GET("/api/recite/expand/daily-recommend/material/check")
    suspend fun checkDailyRecommendMaterial(@Query("page") page: String): ApiResponse<VipSale>
}
