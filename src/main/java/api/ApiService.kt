package api

import app.ai.AiConfigBean
import app.base2.ApiResponse
import com.zenritec.recite.defaultresouce.kt.service.PictureConfigItem
import com.zenritec.recite.defaultresouce.kt.service.PictureConfigV2
import app.base2.BaseModel
import app.calrovik.model.CalroVikState
import app.calrovik.model.CardCatalog
import app.calrovik.model.DomainCardData
import app.calrovik.model.DomainCardState
import app.calrovik.model.WordBelongInfo
import app.learn3.HelperVipResponse
import app.practice.TeenModelBean
import app.recite.model.EnableTeenModeRequest
import app.word.WordListResponse
import com.zenritec.recite.commonconfig.mine.banner.MineBannerConfig
import com.zenritec.recite.net.bean.primary.UnitExamResponse
import com.zenritec.recite.ui.helper.snaprec.fragment.OSSConfigPhotoResponse
import com.zenritec.recite.ui.helper.snaprec.fragment.RecognizeImageResponse
import com.zenritec.recite.ui.learn.plan.banner.BannerInfoResponse
import com.zenritec.recite.ui.learnnew.question.api.CommonConfigResponse
import com.zenritec.recite.ui.teaching.middle.entity.MiddleSchoolQuestionRequest
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Retrofit service of the server's common config: one named config, with the checksum and version
 * the app already holds (see CommonConfigRequest). The view models reach the other endpoints through
 * BaseViewModel.service too: those are declared here as in the feature services (CardApi, ObleLinApi,
 * PaperStrengthenApi, ConfigApiService, AiAsstApi, MineApi, SettingApi, BannerApi, ExportApi).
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

    // Same endpoints as CardApi
    @GET("/api/user-collect/card/list-root-affix")
    suspend fun listCalroVik(@Query(value = "tagId") tag: Int): ApiResponse<CalroVikState>

    @POST("/api/user-collect/card/batch-get-root-affix")
    suspend fun batchGetCalroVik(@Body wordBelongInfo: WordBelongInfo): ApiResponse<DomainCardData>

    @POST("/api/user-collect/card/pre-check-for-learn")
    suspend fun preCheckForLearn(@Body request: WordBelongInfo): ApiResponse<DomainCardData>

    @GET("/api/user-collect/card/list-favourite")
    suspend fun listFavourite(): ApiResponse<DomainCardState>

    @GET("/api/user-collect/card/list-hot-event")
    suspend fun listHotEvent(): ApiResponse<DomainCardState>

    @GET("/api/user-collect/card/list-leveled-reading")
    suspend fun listLeveledReading(@Query("tagId")tagId: Int, @Query("categoryId")categoryId: Int): ApiResponse<CardCatalog>

    // Same endpoints as ObleLinApi
    @FormUrlEncoded
    @POST("/api/hread/doclist/recognize")
    @JvmSuppressWildcards
    suspend fun recognizeDocList(@FieldMap params: MutableMap<String?, Any?>): ApiResponse<RecognizeImageResponse>

    @FormUrlEncoded
    @POST("/api/file/wordlist/recognize")
    @JvmSuppressWildcards
    suspend fun recognizeWordList(@FieldMap params: MutableMap<String?, Any?>): ApiResponse<RecognizeImageResponse>?

    @FormUrlEncoded
    @POST("api/file/upload/apply-upload")
    @JvmSuppressWildcards
    suspend fun applyUpload(@FieldMap params: MutableMap<String?, Any?>): ApiResponse<OSSConfigPhotoResponse>

    // Same endpoints as PaperStrengthenApi
    @POST("/api/recite/past-paper/strengthen/questions")
    suspend fun fetchQuestions(@Body request: MiddleSchoolQuestionRequest): ApiResponse<UnitExamResponse>

    @GET("/api/recite/past-paper/strengthen/test-again")
    suspend fun testAgain(@Query("paperId") paperId: Int): ApiResponse<UnitExamResponse>

    // Same endpoint as ConfigApiService
    @GET("/api/store/selling/m/my-banner/not-vip")
    suspend fun getMyBannerNotVip(): ApiResponse<MineBannerConfig>

    // Same endpoints as AiAsstApi
    @GET("api/ai-talk/portal/config")
    suspend fun getAiAsstConfig(): ApiResponse<AiConfigBean>

    @GET("api/ai-talk/portal/function/entrance")
    suspend fun getAiAsstFuncEntrance(@Query("code")code: Int): ApiResponse<HelperVipResponse>

    // Same endpoints as MineApi
    @POST("/content/upimg")
    @Streaming
    suspend fun uploadFeedBackImg(@Body body: RequestBody): ApiResponse<String>

    @POST("/feedback/save")
    suspend fun uploadMessageContent(
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): ApiResponse<Boolean>

    // Same endpoints as SettingApi
    @GET("/api/user/juvenile-mode/get")
    suspend fun getTeenModel(): ApiResponse<TeenModelBean?>

    @POST("/api/user/juvenile-mode/check-password")
    suspend fun checkTeenModePassword(@Body params:Map<String, String> ): ApiResponse<BaseModel?>

    @POST("/api/user/juvenile-mode/enable")
    suspend fun openTeenModel(@Body params: EnableTeenModeRequest): ApiResponse<BaseModel>

    @POST("/api/user/juvenile-mode/disable")
    suspend fun closeTeenModel(@Body params: Map<String, String>): ApiResponse<BaseModel>

    // Same endpoint as BannerApi
    @GET("/api/ads/app-act/act-list")
    suspend fun getBannerList( @Query("position") position: Int, @Query("market") market :String? ,@Query("bookId") bookId:Int? ):ApiResponse<ArrayList<BannerInfoResponse>>

    // Same endpoint as ExportApi
    @POST("/api/recite/word-list/share-book")
    suspend fun shareBook(@Query("word_list_book_id") bookId: String): ApiResponse<WordListResponse>

    /** Downloads the file at the given url (the options database); the body is read by the caller. */
    @Streaming
    @GET
    suspend fun download(@Url url: String): ResponseBody
}
