package api

import app.base2.ApiResponse
import com.zenritec.recite.ui.learnnew.question.api.CommonConfigResponse
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Retrofit service of the server's common config: one named config, with the checksum and version
 * the app already holds (see CommonConfigRequest).
 */
interface ApiService {

    @GET("/api/config/config/get")
    suspend fun getCommonConfig(
        @Query("name") name: String,
        @Query("checksum") checksum: String?,
        @Query("version") version: String?
    ): ApiResponse<CommonConfigResponse>

    /** Downloads the file at the given url (the options database); the body is read by the caller. */
    @Streaming
    @GET
    suspend fun download(@Url url: String): ResponseBody
}
