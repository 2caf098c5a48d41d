package com.zenritec.recite.course.common

import app.base2.ApiResponse
import com.zenritec.recite.course.facetoface.entity.BaseFaceToFaceResponse
import com.zenritec.recite.course.lessonreport.bean.LessonReportData
import com.zenritec.recite.course.lessonreport.bean.WrongReportData
import com.zenritec.recite.course.mistake.bean.WrongQuestionData
import com.zenritec.recite.course.question.entity.PartProgressInfo
import com.zenritec.recite.course.question.entity.QuestionAnswerParam
import com.zenritec.recite.course.question.entity.QuestionRequestParam
import com.zenritec.recite.course.question.entity.base.BaseQuestionResponse
import com.zenritec.recite.course.syllabus.bean.CourseLesson
import com.zenritec.recite.course.syllabus.bean.CourseSyllabus
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit service of the courses: syllabus and lessons, the questions of a part (also the wrong
 * book and redo sets), answers and study progress, lesson reports and the wrong book. Every call
 * suspends; ids travel in the query, beans as the body.
 */
interface CourseApi {

    // path not given by any file: named after the member

    @GET("/api/course/get-course-syllabus")
    suspend fun getCourseSyllabus(@Query("courseId") courseId: Long): ApiResponse<CourseSyllabus>

    @GET("/api/course/get-lesson-parts")
    suspend fun getLessonParts(
        @Query("courseSuitId") courseSuitId: Long,
        @Query("lessonId") lessonId: Long
    ): ApiResponse<CourseLesson>

    /** Study time and progress of a part; the callers read no result. */
    @POST("/api/course/save-part-progress")
    suspend fun savePartProgress(@Body param: PartProgressInfo): ApiResponse<Boolean>

    /** The questions of a part, ids in the order course, lesson, part. */
    @GET("/api/course/get-questions")
    suspend fun getQuestions(
        @Query("courseId") courseId: Long,
        @Query("lessonId") lessonId: Long,
        @Query("partId") partId: Long
    ): ApiResponse<BaseQuestionResponse>

    @GET("/api/course/fetch-wrong-book-questions")
    suspend fun fetchWrongBookQuestions(@Query("courseId") courseId: Long): ApiResponse<BaseQuestionResponse>

    @GET("/api/course/fetch-redo-questions")
    suspend fun fetchRedoQuestions(
        @Query("courseId") courseId: Long,
        @Query("isNewRedo") isNewRedo: Boolean
    ): ApiResponse<BaseQuestionResponse>

    @POST("/api/course/save-answer")
    suspend fun saveAnswer(@Body param: QuestionAnswerParam): ApiResponse<Boolean>

    /** The answer of a question done outside a lesson (pure do-question mode). */
    @POST("/api/course/save-answer-purely")
    suspend fun saveAnswerPurely(@Body param: QuestionAnswerParam): ApiResponse<Boolean>

    @GET("/api/course/get-face-to-face-data")
    suspend fun getFaceToFaceData(
        @Query("courseId") courseId: Long,
        @Query("lessonId") lessonId: Long,
        @Query("partId") partId: Long
    ): ApiResponse<BaseFaceToFaceResponse>

    @GET("/api/course/get-lesson-report")
    suspend fun getLessonReport(
        @Query("courseId") courseId: Long,
        @Query("lessonId") lessonId: Long
    ): ApiResponse<LessonReportData>

    @POST("/api/course/add-wrong-book")
    suspend fun addWrongBook(@Body param: QuestionRequestParam): ApiResponse<Boolean>

    @POST("/api/course/del-wrong-book")
    suspend fun delWrongBook(@Body param: QuestionRequestParam): ApiResponse<Boolean>

    @GET("/api/course/get-wrong-book-report")
    suspend fun getWrongBookReport(@Query("reportId") reportId: Long): ApiResponse<WrongReportData>

    @GET("/api/course/get-wrong-question-data")
    suspend fun getWrongQuestionData(@Query("courseId") courseId: Long): ApiResponse<WrongQuestionData>
}
