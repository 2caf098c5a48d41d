/*
 * Retrofit suspend GET endpoints: one returns the list of course tab infos, the other returns a
 * single tab info, each wrapped in ApiResponse.
 */
package com.zenritec.recite.ui.teaching.config

import app.base2.ApiResponse
import retrofit2.http.GET

interface CourseTrafficService {
    @GET("/api/store/courseLead/wordResult/examPaper/y/getSku")
    suspend fun fetchTabInfoList():ApiResponse<ArrayList<CourseTrafficTabInfo>>

    @GET(" /api/store/courseLead/shortHandCard/examPaper/y/getSku")
    suspend fun fetchShortHandTabInfo():ApiResponse<CourseTrafficTabInfo>

}
