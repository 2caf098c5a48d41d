/*
 * Declares the Retrofit endpoints for configuration and activity data. They cover word-list
 * capacity limits, redeeming an invite code and reading invite settings, an entry icon with its
 * page URL, the non-VIP banner, user lookup by share code, and cloning a book. Every method is a
 * suspend function returning the payload inside ApiResponse, so each must be called from a
 * coroutine. Invite codes go as a form-encoded field. The clone token goes as a query parameter on
 * a POST with no body.
 */
package com.zenritec.recite.commonconfig

import app.base2.ApiResponse
import app.collect.BookInvitation
import app.recite.model.FileUtils
import com.zenritec.recite.commonconfig.fusionrewards.FusionRewardsConfig
import com.zenritec.recite.commonconfig.fusionrewards.FusionRewardsDetail
import com.zenritec.recite.commonconfig.mine.banner.MineBannerConfig
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 配置类相关接口
 */
interface ConfigApiService {

    /**
     * 词书单词容量限制
     */
    @GET("/api/recite/word-list/word/limit/info")
    suspend fun getWordLimitInfo(): ApiResponse<ConfigAddingWordsResponse>

    /**
     * 激活接口
     */
    @FormUrlEncoded
    @POST("/api/activity/fission/userInvite/useCode")
    suspend fun useInviteCode(@Field("inviteCode") code: String): ApiResponse<FusionRewardsDetail>

    /**
     * Reads the invite activity's settings with a parameterless GET, separate from redeeming a
     * code.
     */
    @GET("/api/activity/fission/userInvite/config")
    suspend fun getInviteConfig(): ApiResponse<FusionRewardsConfig>


    /**
     * UFO入口信息
     */
    @GET("/api/activity/activity/v2/u/common/zd/ufo/info")
    suspend fun getUfoInfo(): ApiResponse<NewGroupBrushWordInfo>

    /**
     * 专属banner普通版详情配置
     */
    @GET("/api/store/selling/m/my-banner/not-vip")
    suspend fun getMyBannerNotVip(): ApiResponse<MineBannerConfig>

    /**
     * 根据口令分享码获取用户信息
     */
    @GET("/api/activity/share-code/user/info")
    suspend fun getShareCodeUserInfo(@Query("shareCode") shareCode: String): ApiResponse<FileUtils>
    /**
     * 创建副本
     */
    @POST("/api/recite/word-list/clone-book")
    suspend fun cloneBook(@Query("token") token : String) : ApiResponse<BookInvitation>

}
