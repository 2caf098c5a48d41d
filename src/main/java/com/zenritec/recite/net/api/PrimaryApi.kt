/*
 * Declares the Retrofit endpoints for the word-book study flow: book and unit details, unit
 * exercises, plan study and review, strengthen sessions, unit exams and statistics. Several
 * methods share one path but differ in type: get-exercise is read as QuestionSession,
 * UnitExamState or WordExamState, and submit-exercise is sent through three methods with different
 * bodies. The caller must therefore pick the method that matches the exercise type it puts in the
 * query. Callers build the query maps and bodies, and the converter Retrofit is built with parses
 * each ApiResponse wrapper.
 */
package com.zenritec.recite.net.api

import app.base2.ApiResponse
import app.base2.BaseModel
import app.learn.QuestionSession
import app.learn.UnitExamState
import app.learn.WordExamState
import app.recite.event.StudyStatistics
import app.recite.model.ReadReportReq
import app.recite.model.ReadReportResp
import app.recite.model.WordSelectRecord
import app.word.model.StudyPlan
import app.word.model.UserRights
import com.zenritec.recite.net.bean.primary.LearnInfoResponse
import com.zenritec.recite.net.bean.primary.LearnReportData
import com.zenritec.recite.net.bean.primary.LearnReportRequest
import com.zenritec.recite.net.bean.primary.PracticeRoomHomeResponse
import com.zenritec.recite.net.bean.primary.ReportStudyPlanInfo
import com.zenritec.recite.net.bean.primary.ReportStudyResponse
import com.zenritec.recite.net.bean.primary.ReviewInfoResponse
import com.zenritec.recite.net.bean.primary.StrengthenReportRequest
import com.zenritec.recite.net.bean.primary.StrengthenRequest
import com.zenritec.recite.net.bean.primary.UnitExamReportRequest
import com.zenritec.recite.net.bean.primary.UnitExamResponse
import com.zenritec.recite.net.bean.primary.UnitInfoResponse
import com.zenritec.recite.net.bean.primary.UnitTestResponse
import com.zenritec.recite.net.bean.primary.WordInfo
import io.reactivex.Observable
import java.util.ArrayList
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit generates the implementation; every method except getBookDetailRx is a suspend function
 * and must be called from a coroutine.
 */
interface PrimaryApi {

    /**
     * Same endpoint and query as getBookDetail. This one is not suspend and returns the response
     * wrapped in Observable.
     */
    @GET("/api/dictionary/word-book/get-book-detail")
    fun getBookDetailRx(@Query("bookId") bookId: String): Observable<ApiResponse<UnitInfoResponse>>

    /**
     * As a suspend call, it reports network or HTTP failures by throwing from the call site, not
     * through an Observable error channel.
     */
    @GET("/api/dictionary/word-book/get-book-detail")
    suspend fun getBookDetail(@Query("bookId") bookId: String): ApiResponse<UnitInfoResponse>
    /**
     * No leading slash, so Retrofit resolves this path relative to the base URL's path, whereas
     * slash-prefixed paths replace that path; the two styles agree only when the base URL ends at
     * the host.
     */
    @GET("api/dictionary/word-book/get-book-summary")
    suspend fun getBookSummary(@Query("bookId") bookId: String): ApiResponse<UnitInfoResponse>

    /**
     * Both ids go out as query strings here, while exerciseRestart and the submit methods send
     * unitId as an Int; the server receives the same text either way.
     */
    @GET("api/recite/book/unit/exercise/summary")
    suspend fun getExerciseSummary(
        @Query("bookId") bookId: String,
        @Query("unitId") unitId: String
    ): ApiResponse<PracticeRoomHomeResponse>

    /**
     * 免费试用数据
     * */
    @POST("/api/recite/book/unit/exercise/start")
    suspend fun freeTrialGym(@QueryMap map: Map<String, String>):ApiResponse<BaseModel>

    /**
     * 词汇选择-数据
     * */
    @GET("/api/recite/book/unit/exercise/get-exercise")
    suspend fun gymEvaluate(@QueryMap map: Map<String, String>): ApiResponse<QuestionSession>

    /**
     * 真题演练-数据
     * */
    @POST("/api/recite/book/unit/exercise/submit-exercise")
    suspend fun reportGymWordLearn(@QueryMap map: Map<String, String>, @Body params: Map<String, String>)

    /**
     * 真题演练-精选
     * */
    @GET("/api/recite/book/unit/exercise/get-exercise")
    suspend fun gymTrueQuestionDrill(@QueryMap map: Map<String, String>): ApiResponse<UnitExamState>

    /**
     * 阅读理解-文章题
     * */
    @GET("/api/recite/book/unit/exercise/get-exercise")
    suspend fun getArticleReading(@QueryMap map: Map<String, String>): ApiResponse<WordExamState>

    /**
     * 重启自测
     * */
    @POST("/api/recite/book/unit/exercise/restart")
    suspend fun exerciseRestart(
        @Query("bookId") bookId: String,
        @Query("unitId") unitId: Int,
        @Query("type") type: Int): ApiResponse<BaseModel>

    /**
     * 阅读理解-文章题-上传
     * */
    @POST("/api/recite/book/unit/exercise/submit-exercise")
    suspend fun submitExercise(
        @Body records: List<ReadReportReq>,
        @Query("unitId") unitId: Int,
        @Query("bookId") bookId: String,
        @Query("type") type: Int,
        @Query("resourceId") resourceId: Long,
        @Query("last") last: Boolean
    ):ApiResponse<ReadReportResp>

    /**
     * 词汇选择 真题演练-文章题-上传
     * */
    @POST("/api/recite/book/unit/exercise/submit-exercise")
    suspend fun submitExerciseBase(
        @Body records: List<WordSelectRecord>,
        @Query("unitId") unitId: Int,
        @Query("bookId") bookId: String,
        @Query("type") type: Int,
        @Query("resourceId") resourceId: Long,
        @Query("last") last: Boolean
    ): ApiResponse<ReadReportResp>
    /**
     * 项目列表
     */
    @GET("/api/dictionary/word-book/get-book-item-detail")
    suspend fun getItemDetail(@QueryMap map: Map<String, String>): ApiResponse<WordInfo>
    /**
     * 推荐单词
     */
    @GET("/api/recite/plan/recommend-word-for-context-article")
    suspend fun getRecommendWords(@Query("planId") planId: String): ApiResponse<StudyPlan>

    /**
     * 单词列表
     */
    @GET("/api/dictionary/dic/get-k12-word-card")
    suspend fun getWordDetail(@QueryMap map: Map<String, String>): ApiResponse<WordInfo>

    /**
     * Each argument becomes one query parameter, so stateHash is URL-encoded by Retrofit and needs
     * no escaping by the caller.
     */
    @GET("api/recite/plan/get-next-plan-data")
    suspend fun fetchLearnInfo(
        @Query("planId") planId: String,
        @Query("unitId") unitId: Int,
        @Query("stateHash") stateHash: String,
    ): ApiResponse<LearnInfoResponse>

    /**
     * Same planId and unitId pair as fetchLearnInfo, but without stateHash and with a
     * review-shaped response.
     */
    @GET("api/recite/plan/get-review-data")
    suspend fun fetchReviewInfo(
        @Query("planId") planId: String,
        @Query("unitId") unitId: Int,
    ): ApiResponse<ReviewInfoResponse>

    /**
     * 学习数据上报（返回下次学习信息）
     */
    @POST("/api/recite/plan/report-study")
    suspend fun reportStudy(@Body request: LearnReportRequest): ApiResponse<ReportStudyResponse>

    /**
     * Takes the same LearnReportRequest and returns the same ReportStudyResponse as reportStudy,
     * so one request object can be sent to either path depending on whether the session was study
     * or review.
     */
    @POST("api/recite/plan/report-review")
    suspend fun reportReview(@Body request: LearnReportRequest): ApiResponse<ReportStudyResponse>

    /**
     * The strengthen calls all send a JSON body, so the converter serializes the whole request
     * object instead of flattening it into the query.
     */
    @POST("api/recite/plan/strengthen/start")
    suspend fun startStrengthen(@Body request: StrengthenRequest): ApiResponse<BaseModel>

    /**
     * A POST even though it only reads status, because the StrengthenRequest has to travel as a
     * body.
     */
    @POST("api/recite/plan/strengthen/status")
    suspend fun getStrengthenStatus(@Body request: StrengthenRequest): ApiResponse<UserRights>

    /**
     * Uses its own request type, StrengthenReportRequest, unlike start and status, and answers
     * with the same ReportStudyPlanInfo that resetPlanUnit returns.
     */
    @POST("api/recite/plan/strengthen/report")
    suspend fun reportStrengthen(@Body request: StrengthenReportRequest): ApiResponse<ReportStudyPlanInfo>

    /**
     * Third method that takes LearnReportRequest; its response is LearnReportData, not
     * ReportStudyResponse.
     */
    @POST("/api/recite/plan/report-state")
    suspend fun reportState(@Body request: LearnReportRequest): ApiResponse<LearnReportData>

    /**
     * 获取单元考试
     */
    @GET("api/recite/unit/exam/list/questions")
    suspend fun getUnitExam(
        @Query("unitId") unitId: Long,
        @Query("bookId") bookId: String
    ): ApiResponse<UnitExamResponse?>

    /**
     * 提交单元考试答案
     */
    @POST("api/recite/unit/exam/save/answers")
    suspend fun saveUnitExamAnswer(@Body request: UnitExamReportRequest): ApiResponse<UnitTestResponse>

    /**
     * FormUrlEncoded makes Retrofit send params as an application/x-www-form-urlencoded body, one
     * field per map entry; Retrofit rejects null keys or values in a FieldMap.
     */
    @FormUrlEncoded
    @POST("/api/recite/plan/reset-plan-unit")
    suspend fun resetPlanUnit(@FieldMap params: Map<String, String>): ApiResponse<ReportStudyPlanInfo>

    /**
     * 实验接口
     */
    @POST("api/recite/unit/exam/try")
    suspend fun trialUnitExam(@Body body: Map<String, @JvmSuppressWildcards Any>): ApiResponse<ArrayList<Long>>

    /**
     * Takes no parameters, so the request carries no query or body of its own.
     */
    @GET("/api/recite/zs/statistics")
    suspend fun getStatistics(): ApiResponse<StudyStatistics>
}
