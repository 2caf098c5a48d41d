/*
 * Declares Retrofit suspend endpoints for beginning and finishing a user task and for fetching
 * reward info, each returning a nullable ApiResponse.
 */
package app.task.api

import app.base2.ApiResponse
import com.zenritec.recite.ui.learnnew.review.api.ReviewChallengeResponse
import kotlin.jvm.JvmSuppressWildcards
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The reward-info path starts with a slash, so it resolves from the host root, while the other two
 * paths resolve under the base URL's path.
 */
interface TaskApi {

    @POST("api/recite/user-task/v1/begin")
    @FormUrlEncoded
    @JvmSuppressWildcards
    suspend fun beginTask(
        @FieldMap params: MutableMap<String, Any>
    ): ApiResponse<Boolean>?

    @POST("api/recite/user-task/v2/finish")
    @FormUrlEncoded
    @JvmSuppressWildcards
    suspend fun finishTask(
        @FieldMap params: MutableMap<String, String>
    ): ApiResponse<Boolean>?

    @GET("/api/recite/user-points/v1/get-reward-info")
    suspend fun fetchReviewChallengeInfo(
        @Query("taskSourceId") taskSourceId: Int = 20
    ): ApiResponse<ReviewChallengeResponse>?
}
