/*
 * Loads the wrong-question data for one lesson and exposes it as LiveData for the UI. Each id
 * passed to requestWrongQuestion feeds a switchMap, which builds a new flow per id that emits
 * Loading and then either Success or Error. A second flow turns a response whose business status
 * is not OK into an Error. Three mapped LiveData split that one result into prepared data, a
 * loading flag and an error message, so all three follow the latest request.
 */
package com.zenritec.recite.course.mistake

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper.wrapException
import com.zenritec.recite.course.mistake.bean.WrongQuestionData
import com.zenritec.recite.course.question.entity.prepare
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getErrorMessage
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.net.kt.result.isError
import com.zenritec.recite.net.kt.result.isLoading
import app.base2.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import retrofit2.HttpException
import api.ApiServiceProvider
import com.zenritec.recite.course.common.CourseApi

class WrongQuestionViewModel : BaseViewModel() {

    private val courseApi: CourseApi by ApiServiceProvider.lazyApiService()

    /**
     * Holds the latest requested id; every value set here starts a new fetch through the switchMap
     * below.
     */
    private val wrongQuestionRequest = MutableLiveData<Long>()

    private val wrongBaseQuestionResponse: LiveData<NetWorkResult<ApiResponse<WrongQuestionData>>> =
        wrongQuestionRequest.switchMap { lessonId ->
            val service = this.courseApi
            // The request runs on Dispatchers.IO because of the flowOn below, which also covers
            // onStart and catch.
            val responseFlow = flow<NetWorkResult<ApiResponse<WrongQuestionData>>> {
                emit(NetWorkResult.Success(service.getWrongQuestionData(lessonId)))
            }.onStart {
                emit(NetWorkResult.Loading)
            }.catch { t ->
                val wrappedException = wrapException(t, t)
                // A non-HTTP failure gets code -1 and a fixed fallback message, while an
                // HttpException keeps its own status code and message.
                emit(
                    NetWorkResult.Error(
                        exception = wrappedException,
                        code = (t as? HttpException)?.code() ?: -1,
                        message = if (t is HttpException) t.message else "网络连接异常，请检查后重试"
                    )
                )
            }.flowOn(Dispatchers.IO)
            // 业务状态码不正常时转为错误结果
            flow<NetWorkResult<ApiResponse<WrongQuestionData>>> {
                responseFlow.collect {
                    if (it.hasData()) {
                        val data = it.getOrNull()
                        // A network success can still carry a failing business status, so it is
                        // emitted as an Error with the server's msg and code instead.
                        if (data is ApiResponse<*> && !data.isStatusOK()) {
                            emit(
                                NetWorkResult.Error(
                                    message = data.msg, code = data.code
                                )
                            )
                            // Returning here skips emit(it), so the failing Success is not sent as
                            // well.
                            return@collect
                        }
                    }
                    // Loading, Error and status-OK results pass through unchanged.
                    emit(it)
                }
            }.asLiveData()
        }

    /**
     * This is null while loading or on error. On success, apply changes the received object in
     * place, replacing each lesson's questions with prepare() before observers see it.
     */
    val wrongQuestionData = wrongBaseQuestionResponse.map { value ->
        value.getOrNull()?.data?.apply {
            // 预处理题目数据
            labelLists.forEach { labelList ->
                labelList.lessonList.forEach { lessonListBean ->
                    lessonListBean.questions = lessonListBean.questions.prepare()
                }
            }
        }
    }
    val showLoading = wrongBaseQuestionResponse.map { value ->
        value.isLoading()
    }
    /**
     * This is null for every non-error state, so observers can clear an error they are showing.
     */
    val error = wrongBaseQuestionResponse.map { value ->
        if (value.isError()) {
            value.getErrorMessage()
        } else {
            null
        }
    }

    /**
     * The argument becomes the lessonId passed to getWrongQuestionData.
     */
    fun requestWrongQuestion(kpId: Long) {
        wrongQuestionRequest.value = kpId
    }

}
