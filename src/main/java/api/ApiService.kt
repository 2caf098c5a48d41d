package api

import app.base2.ApiResponse
import com.zenritec.recite.defaultresouce.kt.service.PictureConfigItem
import com.zenritec.recite.defaultresouce.kt.service.PictureConfigV2
import com.zenritec.recite.ui.learnnew.question.api.CommonConfigResponse
import com.zenritec.recite.ui.wordcard.share.ShareResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit service of the server's common config: one named config, with the checksum and version
 * the app already holds (see CommonConfigRequest). The view models reach the other endpoints through
 * the feature services that declare them (CardApi, ObleLinApi, PaperStrengthenApi, ConfigApiService,
 * AiAsstApi, MineApi, SettingApi, BannerApi, ExportApi, DownLoadApi).
 */
interface ApiService {

    @GET("/api/config/config/get")
    suspend fun getCommonConfig(
        @Query("name") name: String,
        @Query("checksum") checksum: String?,
        @Query("version") version: String?
    ): ApiResponse<CommonConfigResponse>

    /** The daily pictures config of that name (a common config). */
    @GET("/api/config/config/get")
    suspend fun getPictures(
        @Query("name") name: String,
        @Query("checksum") checksum: String?
    ): ApiResponse<PictureConfigItem>

    /** The homepage themes config of that name (a common config). */
    @GET("/api/config/config/get")
    suspend fun getThemes(
        @Query("name") name: String,
        @Query("checksum") checksum: String?
    ): ApiResponse<PictureConfigV2>

    /** The common config of a group: "HREAD" holds the url helper white list. */
    @GET("/api/config/config/get")
    suspend fun getUrlHelperWhiteList(
        @Query("groupName") groupName: String
    ): ApiResponse<CommonConfigResponse>

    // path not given by any file: named after the member
    /** The title, text and tags shared for a word card. */
    @GET("/api/config/get-word-card-xhs-content")
    suspend fun getWordCardXhsContent(@Query("iWordId") iWordId: String): ApiResponse<ShareResponse>
}
