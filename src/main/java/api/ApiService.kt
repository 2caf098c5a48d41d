package api

import app.base2.ApiResponse
import com.zenritec.recite.ui.learnnew.question.api.CommonConfigResponse
import retrofit2.http.GET
import retrofit2.http.Query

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
}
