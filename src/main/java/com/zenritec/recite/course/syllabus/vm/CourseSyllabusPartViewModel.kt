/*
 * Loads the parts of one lesson and exposes the result as LiveData. requestParts stores a
 * (courseSuitId, lessonId) pair, and each new pair starts a flow that calls
 * courseApi.getLessonParts on the IO dispatcher. That flow emits Loading, then Success, or Error
 * if the call throws. A wrapper flow also turns a response whose status is not OK into an Error.
 * Three mapped LiveData split the one result stream into lesson data, a loading flag and an error
 * message.
 */
package com.zenritec.recite.course.syllabus.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.base2.ApiResponse
import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.course.syllabus.bean.CourseLesson
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getErrorMessage
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.net.kt.result.isError
import com.zenritec.recite.net.kt.result.isLoading
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import retrofit2.HttpException
import api.ApiServiceProvider
import com.zenritec.recite.course.common.CourseApi

class CourseSyllabusPartViewModel : BaseViewModel() {

    private val courseApi: CourseApi by ApiServiceProvider.lazyApiService()

    private val partRequestLiveData = MutableLiveData<Pair<Long, Long>>()

    /**
     * switchMap drops the previous request's LiveData when a new pair arrives, so observers only
     * see results for the latest request.
     */
    private val partsResponse: LiveData<NetWorkResult<ApiResponse<CourseLesson>>> = partRequestLiveData.switchMap {
        val requestFlow = flow<NetWorkResult<ApiResponse<CourseLesson>>> {
            emit(NetWorkResult.Success(getLessonPartList(it)))
        }.onStart {
            emit(NetWorkResult.Loading)
        }.catch {
            val wrappedException = ExceptionWrapper.wrapException(it, it)
            // Failures that are not HTTP errors, such as connection problems, get code -1 and a
            // fixed message for the user.
            val httpCode =
                if (it is HttpException) it.code() else -1
            val msg =
                if (it is HttpException) it.message else "网络连接异常，请检查后重试"
            emit(NetWorkResult.Error(message = msg, code = httpCode, cause = wrappedException))
        }.flowOn(Dispatchers.IO)
        // Non-OK error results built here carry no cause, unlike errors from the catch block
        // above.
        flow<NetWorkResult<ApiResponse<CourseLesson>>> {
            requestFlow.collect { result ->
                val data =
                    if (result.hasData()) result.getOrNull() else null
                // A response whose status is not OK is turned into an error result
                if (data is ApiResponse<*> && !data.isStatusOK()) {
                    emit(
                        NetWorkResult.Error(
                            message = data.msg,
                            code = data.code
                        )
                    )
                } else {
                    emit(result)
                }
            }
        }.asLiveData()
    }

    val lessonModuleLiveData = partsResponse.map {
        it.getOrNull()?.data
    }

    val showLoading = partsResponse.map { it.isLoading() }

    /**
     * The value is null when there is no error. An Error with a null message still gives an empty
     * string, so observers can tell that a failure happened.
     */
    val errorData = partsResponse.map {
        if (it.isError()) {
            it.getErrorMessage() ?: ""
        } else {
            null
        }
    }

    /**
     * Setting a pair, even an equal one, triggers a new network request through switchMap.
     */
    fun requestParts(courseSuitId: Long, lessonId: Long) {
        partRequestLiveData.value = Pair(courseSuitId, lessonId)
    }

    suspend fun getLessonPartList(courseSuitIdAndLessonId: Pair<Long, Long>): ApiResponse<CourseLesson> {
        return courseApi.getLessonParts(courseSuitIdAndLessonId.first, courseSuitIdAndLessonId.second)
    }

}
