/*
 * Loads a lesson report and a wrong-question report, and adds or removes questions from the
 * wrong-question book. Each operation starts when a private MutableLiveData request is set.
 * switchMap turns that request into a flow on Dispatchers.IO that emits Loading, then Success or
 * Error. The public LiveData values are mapped from that result. addOrDelWrongBook reads the
 * current lesson report, so a report must already be loaded through requestLessonReport before it
 * is called.
 */
package com.zenritec.recite.course.lessonreport

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.base2.ApiResponse
import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.course.lessonreport.bean.LessonReportData
import com.zenritec.recite.course.lessonreport.bean.SpeakData
import com.zenritec.recite.course.lessonreport.bean.WrongReportData
import com.zenritec.recite.course.question.entity.QuestionRequestParam
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getErrorMessage
import com.zenritec.recite.net.kt.result.isLoading
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import api.ApiServiceProvider
import com.zenritec.recite.course.common.CourseApi

class LessonReportViewModel : BaseViewModel() {

    private val courseApi: CourseApi by ApiServiceProvider.lazyApiService()

    var wrongReportLiveData = MutableLiveData<WrongReportData>()

    //region 获取学习报告
    private var lessonReportRequest = MutableLiveData<Pair<Long, Long>>()

    /**
     * switchMap replaces the source on each new (courseId, lessonId) pair, so an older request's
     * result no longer reaches observers. onStart puts Loading before the network call, and catch
     * turns any thrown exception into an Error value instead of failing the LiveData.
     */
    private val lessonReportResponse = lessonReportRequest.switchMap { data ->
        flow<NetWorkResult<ApiResponse<LessonReportData>>> {
            emit(NetWorkResult.Success(requestLessonReportData(data)))
        }.onStart { emit(NetWorkResult.Loading) }
            .catch { emit(NetWorkResult.Error(cause = it)) }
            .flowOn(Dispatchers.IO)
            .let { upstream -> flow { emitAll(upstream) } }
            .asLiveData()
    }

    /**
     * Holds null while loading, after an error, or when the response body carries no data.
     */
    val lessonReportLiveData = lessonReportResponse.map { response -> (response as? NetWorkResult.Success)?.data?.data }
    val showLoading = lessonReportResponse.map { response -> response.isLoading }
    val error = lessonReportResponse.map { data -> data.getErrorMessage() }

    internal suspend fun requestLessonReportData(param: Pair<Long, Long>) =
        courseApi.getLessonReport(param.first, param.second)
    //endregion

    //region 添加错题
    private val addWrongBookRequest = MutableLiveData<Pair<QuestionRequestParam, Int>>()
    /**
     * Loading is dropped here, so observers see only the outcome: the server's Boolean on success
     * and false on error. Either value is paired with the list position, so addWrongBook(p to 3)
     * that succeeds yields (true, 3).
     */
    val addResult = addWrongBookRequest.switchMap { param ->
        flow<NetWorkResult<ApiResponse<Boolean>>> {
            emit(NetWorkResult.Success(courseApi.addWrongBook(param.first)))
        }.onStart { emit(NetWorkResult.Loading) }
            .catch { emit(NetWorkResult.Error(cause = it)) }
            .flowOn(Dispatchers.IO)
            .let { upstream -> flow { emitAll(upstream) } }
            .let {
                // This builder keeps collecting for up to 5000 ms after the last observer goes
                // inactive before it cancels, so a short lifecycle pause does not restart the
                // request.
                liveData(timeoutInMs = 5000) {
                    it.collect { result ->
                        when (result) {
                            is NetWorkResult.Success -> emit(result.data.data)
                            is NetWorkResult.Error -> emit(false)
                            else -> {}
                        }
                    }
                }
            }
            .map { data ->
                data to param.second
            }
    }

    fun addWrongBook(param: Pair<QuestionRequestParam, Int>) {
        addWrongBookRequest.value = param
    }
    //endregion

    //region 删除错题
    private val delWrongBookRequest = MutableLiveData<Pair<QuestionRequestParam, Int>>()

    /**
     * Mirrors addResult for removal: (Boolean, position), with false on error and no Loading
     * emission.
     */
    val delResult = delWrongBookRequest.switchMap { param ->
        flow<NetWorkResult<ApiResponse<Boolean>>> {
            emit(NetWorkResult.Success(courseApi.delWrongBook(param.first)))
        }.onStart { emit(NetWorkResult.Loading) }
            .catch { emit(NetWorkResult.Error(cause = it)) }
            .flowOn(Dispatchers.IO)
            .let { upstream -> flow { emitAll(upstream) } }
            .let {
                liveData(timeoutInMs = 5000) {
                    it.collect { result ->
                        when (result) {
                            is NetWorkResult.Success -> emit(result.data.data)
                            is NetWorkResult.Error -> emit(false)
                            else -> {}
                        }
                    }
                }
            }.map {
                it to param.second
            }
    }

    fun delWrongBook(param: Pair<QuestionRequestParam, Int>) {
        delWrongBookRequest.value = param
    }
    //endregion


    //region 获取错题报告
    private val wrongBookReportRequest = MutableLiveData<Long>()

    private val wrongBookReportResponse = wrongBookReportRequest.switchMap { data ->
        flow<NetWorkResult<ApiResponse<WrongReportData>>> {
            emit(NetWorkResult.Success(courseApi.getWrongBookReport(data)))
        }.onStart { emit(NetWorkResult.Loading) }
            .catch { emit(NetWorkResult.Error(cause = it)) }
            .flowOn(Dispatchers.IO)
            .let { upstream -> flow { emitAll(upstream) } }
            .asLiveData()
    }

    /**
     * Holds null unless the latest wrong-report result is a Success.
     */
    var wrongBookReportData = wrongBookReportResponse.map { response -> (response as? NetWorkResult.Success)?.data?.data }

    var wrongReportLoading = wrongBookReportResponse.map { response -> response.isLoading }

    /**
     * Is true only in the Error state. It gives a flag rather than the message text that error
     * gives for the lesson report.
     */
    var wrongReportError = wrongBookReportResponse.map { response -> response is NetWorkResult.Error }
    //endregion
    fun requestLessonReport(courseId: Long, lessonId: Long) {
        lessonReportRequest.value = Pair(courseId, lessonId)
    }

    fun requestWrongReport(reportId: Long) {
        wrongBookReportRequest.value = reportId
    }

    /**
     * Requires lessonReportLiveData to already hold a report, because the `!!` throws otherwise.
     * The course and lesson ids come from that report, and the part and unit ids come from
     * speakData.
     */
    fun addOrDelWrongBook(speakData: SpeakData, position: Int) {
        lessonReportLiveData.value!!.apply report@{
            QuestionRequestParam().apply {
                this.courseId = this@report.courseId
                this.lessonId = this@report.lessonId
                this.partId = speakData.partId
                this.unitId = speakData.unitId
                // The current flag decides the direction. A question already in the book is
                // removed, and any other is added, so tapping the same row toggles it.
                if (speakData.isAddedToWrongBook) {
                    delWrongBookRequest.value = this to position
                } else {
                    addWrongBookRequest.value = this to position
                }
            }

        }
    }

}
