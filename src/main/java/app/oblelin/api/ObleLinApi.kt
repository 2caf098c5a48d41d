/*
 * Declares the Retrofit endpoints for OSS upload credentials, image upload setup, recognition of
 * document lists, vocabulary pictures and word lists, a streamed correction and demo pictures.
 * Retrofit generates the implementation, and every function suspends, so calls must come from a
 * coroutine. The form endpoints take loosely typed maps that are sent as form fields, and
 * @JvmSuppressWildcards keeps the parameter's declared map type free of wildcards when Retrofit
 * reads it.
 */
package app.oblelin.api

import app.base2.ApiResponse
import com.zenritec.recite.ui.helper.snaprec.fragment.OSSConfigPhotoResponse
import com.zenritec.recite.ui.helper.snaprec.fragment.RecognizeImageResponse
import com.zenritec.recite.ui.learnnew.oblelin.snap.OSSConfigResponse
import com.zenritec.recite.ui.learnnew.oblelin.snap.SnapCorrectionRequest
import com.zenritec.recite.ui.learnnew.oblelin.snap.SnapCorrectionResponse
import com.zenritec.recite.ui.learnnew.oblelin.snap.SnapCorrectionSamples
import kotlin.jvm.JvmSuppressWildcards
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming

interface ObleLinApi {

    /**
     * 获取 OSS STS 配置。
     */
    @GET("/api/recite/file/oss_sts_file")
    suspend fun fetchOssConfig(@Query("req") req: String): ApiResponse<OSSConfigResponse>

    /**
     * 申请图片上传配置。
     */
    @FormUrlEncoded
    @POST("api/file/upload/apply-upload")
    @JvmSuppressWildcards
    suspend fun applyUpload(@FieldMap params: MutableMap<String?, Any?>): ApiResponse<OSSConfigPhotoResponse>


    @POST("/api/file/vocab-list-pic/correct-stream")
    @Streaming
    suspend fun correctStream(@Query("fileId") fileId: String, @Query("qr") qr: String): ResponseBody?

    @FormUrlEncoded
    @POST("/api/hread/doclist/recognize")
    @JvmSuppressWildcards
    suspend fun recognizeDocList(@FieldMap params: MutableMap<String?, Any?>): ApiResponse<RecognizeImageResponse>

    /**
     * Unlike the form endpoints, this sends the request object serialized as the HTTP body.
     */
    @POST("/api/file/vocab-list-pic/recognize")
    suspend fun recognizeVocabPic(@Body request: SnapCorrectionRequest): ApiResponse<SnapCorrectionResponse>

    /**
     * 获取示例样本图片。
     */
    @GET("/api/file/vocab-list-pic/demo/pics")
    suspend fun fetchDemoPics(): ApiResponse<ArrayList<SnapCorrectionSamples?>?>

    /**
     * Unlike recognizeDocList, which shares this response type, the result here is nullable, so
     * callers must handle null.
     */
    @FormUrlEncoded
    @POST("/api/file/wordlist/recognize")
    @JvmSuppressWildcards
    suspend fun recognizeWordList(@FieldMap params: MutableMap<String?, Any?>): ApiResponse<RecognizeImageResponse>?
}
