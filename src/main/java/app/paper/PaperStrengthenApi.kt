/*
 * Declares three Retrofit suspend endpoints for a past-paper strengthening round. They fetch the
 * questions, save the answers and return a report, and request a retest of a paper by its id.
 */
package app.paper

import app.base2.ApiResponse
import com.zenritec.recite.net.bean.primary.UnitExamReportRequest
import com.zenritec.recite.net.bean.primary.UnitExamResponse
import com.zenritec.recite.ui.teaching.middle.entity.MiddleSchoolQuestionRequest
import com.zenritec.recite.ui.teaching.middle.entity.MiddleSchoolReportResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PaperStrengthenApi {
    @POST("/api/recite/past-paper/strengthen/questions")
    suspend fun fetchQuestions(@Body request: MiddleSchoolQuestionRequest): ApiResponse<UnitExamResponse>

    /**
     * Unlike the other two calls, this one returns a MiddleSchoolReportResponse and not a
     * UnitExamResponse.
     */
    @POST("/api/recite/past-paper/strengthen/save-answers")
    suspend fun saveAnswers(@Body request: UnitExamReportRequest): ApiResponse<MiddleSchoolReportResponse>

    @GET("/api/recite/past-paper/strengthen/test-again")
    suspend fun testAgain(@Query("paperId") paperId: Int): ApiResponse<UnitExamResponse>
}
