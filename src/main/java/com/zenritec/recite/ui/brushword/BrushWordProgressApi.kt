/*
 * Declares the Retrofit endpoints for brush-word progress on word books: report, reset, switch,
 * fetch one progress or a list, and record wrong words. Each call is a suspend function that
 * returns the server result wrapped in ApiResponse, and the POST calls send their request object
 * as the body.
 */
package com.zenritec.recite.ui.brushword

import app.base2.ApiResponse
import app.book.BrushReportRequest
import app.book.BrushResetRequest
import app.book.BrushSwitchRequest
import app.book.BrushWrongWordListRequest
import app.recite.model.SyncBrushItem
import app.recite.model.SyncBrushResponseList

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Paths start with a slash, so Retrofit resolves them against the host root of the base URL and
 * drops any path the base URL carries.
 */
interface BrushWordProgressApi {

    /**
     * 更新当前词书刷词进度
     */
    @POST("/api/recite/m/fastRemember/progress/report")
    suspend fun reportProgress(
        @Body request: BrushReportRequest
    ): ApiResponse<SyncBrushItem>

    /**
     * 重置词书刷词进度
     */
    @POST("/api/recite/m/fastRemember/progress/reset")
    suspend fun resetProgress(
        @Body request: BrushResetRequest
    ): ApiResponse<SyncBrushItem>

    /**
     * 切换刷词词书
     */
    @POST("/api/recite/m/fastRemember/progress/switch")
    suspend fun switchProgress(
        @Body request: BrushSwitchRequest
    ): ApiResponse<SyncBrushItem>

    /**
     * 获取刷词进度
     */
    @GET("/api/recite/m/fastRemember/progress/get")
    suspend fun getProgress(): ApiResponse<SyncBrushItem>

    /**
     * 获取刷词进度
     */
    @GET("/api/recite/m/fastRemember/progress/list")
    suspend fun getProgressList(): ApiResponse<SyncBrushResponseList>

    /**
     * 记录错词标记
     */
    @POST("/api/recite/m/fastRemember/progress/record-wrong-word-list")
    suspend fun recordWrongWordList(
        @Body request: BrushWrongWordListRequest
    ): ApiResponse<SyncBrushItem>



}
