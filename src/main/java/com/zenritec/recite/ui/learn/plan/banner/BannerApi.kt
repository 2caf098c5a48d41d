/*
 * Declares Retrofit suspend endpoints for the banner activity list and for a word book's detail,
 * with both results wrapped in ApiResponse.
 */
package com.zenritec.recite.ui.learn.plan.banner

import app.base2.ApiResponse
import com.zenritec.recite.net.bean.primary.UnitInfoResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface BannerApi {

    /**
     * Retrofit leaves out query parameters whose value is null, so market and bookId may be
     * omitted.
     */
    @GET("/api/ads/app-act/act-list")
    suspend fun getBannerList( @Query("position") position: Int, @Query("market") market :String? ,@Query("bookId") bookId:Int? ):ApiResponse<ArrayList<BannerInfoResponse>>

    @GET("/api/dictionary/word-book/get-book-detail")
    suspend fun getBookDetail( @Query("bookId") bookId :String ):ApiResponse<UnitInfoResponse>
}
