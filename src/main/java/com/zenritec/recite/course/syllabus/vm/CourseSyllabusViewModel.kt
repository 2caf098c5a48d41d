/*
 * Loads a course syllabus and reports its state as LiveData. requestSyllabus puts an id into a
 * LiveData, and switchMap starts a new flow for it. That flow emits Loading and then either
 * Success or Error. checkApiResponse then turns a body whose status is not OK into an Error. Three
 * mapped LiveData split the result into data, loading and error. saveStudyTime runs its own
 * one-shot request in GlobalScope, apart from this chain.
 */
package com.zenritec.recite.course.syllabus.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.course.question.entity.PartProgressInfo
import com.zenritec.recite.course.syllabus.bean.CourseSyllabus
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.net.kt.result.isError
import com.zenritec.recite.net.kt.result.isLoading
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart
import app.base2.ApiResponse
import retrofit2.HttpException
import api.ApiServiceProvider
import com.zenritec.recite.course.common.CourseApi

class CourseSyllabusViewModel : BaseViewModel() {

    private val courseApi: CourseApi by ApiServiceProvider.lazyApiService()

    // 课程ID数据流
    private val syllabusRequestLiveData = MutableLiveData<Long>()

    // 课程目录响应流
    private val syllabusResponse: LiveData<NetWorkResult<ApiResponse<CourseSyllabus>>> =
        syllabusRequestLiveData.switchMap { id ->
            flow<NetWorkResult<ApiResponse<CourseSyllabus>>> {
                // syllabusData reads this body through getOrNull()?.data, so it holds null while
                // loading and after any error.
                emit(NetWorkResult.Success(courseApi.getCourseSyllabus(id)))
            }.onStart { emit(NetWorkResult.Loading) }
                .catch { e ->
                    val exception = ExceptionWrapper.wrapException(e, e)
                    val isHttp = e is HttpException
                    // Only an HttpException carries an HTTP status code; any other exception, such
                    // as an IO failure, gets code -1 and the fixed connection message.
                    val code = if (e is HttpException) e.code() else -1
                    val msg = if (isHttp) e.message else "网络连接异常，请检查后重试"
                    emit(NetWorkResult.Error(cause = exception, code = code, message = msg))
                }.flowOn(Dispatchers.IO)
                .checkApiResponse()
                .asLiveData()
        }

    // 课程目录数据
    val syllabusData: LiveData<CourseSyllabus?> =
        syllabusResponse.map { it.getOrNull()?.data }

    // 显示加载状态
    val showLoading: LiveData<Boolean> =
        syllabusResponse.map { it.isLoading }

    // 显示错误状态
    val errorData: LiveData<String?> = syllabusResponse.map {
        // Observers learn only that an error happened, since the Error's code and message are not
        // passed on.
        if (it.isError) {
            ""
        } else {
            null
        }
    }

    /**
     * 检查业务错误码
     */
    private fun <T> Flow<NetWorkResult<T>>.checkApiResponse(): Flow<NetWorkResult<T>> {
        return flow {
            collect {
                // Loading and Error results have no data, so they pass through unchanged. For
                // example, a Success whose body has code not OK becomes Error(code = body.code,
                // message = body.msg).
                val body = if (it.hasData) it.getOrNull() else null
                if (body is ApiResponse<*> && !body.isStatusOK()) {
                    val error: NetWorkResult.Error =
                        NetWorkResult.Error(code = body.code, message = body.msg)
                    emit(error)
                } else {
                    emit(it)
                }
            }
        }
    }

    /**
     * 记录学习时长
     */
    fun saveStudyTime(param: PartProgressInfo){
        // GlobalScope ties this request to no lifecycle, so clearing the ViewModel does not cancel
        // it. launchIn collects the results without passing them anywhere.
        flow<NetWorkResult<Unit>> {
            courseApi.savePartProgress(param)
            emit(NetWorkResult.Success(Unit))
        }.onStart { emit(NetWorkResult.Loading) }
            .catch { e ->
                val exception = ExceptionWrapper.wrapException(e, e)
                val isHttp = e is HttpException
                val code = if (e is HttpException) e.code() else -1
                val msg = if (isHttp) e.message else "网络连接异常，请检查后重试"
                emit(NetWorkResult.Error(cause = exception, code = code, message = msg))
            }
            .flowOn(Dispatchers.IO)
            .checkApiResponse()
            .launchIn(GlobalScope)
    }

    /**
     * 请求课程目录
     */
    fun requestSyllabus(id: Long) {
        // setValue must run on the main thread. Each call restarts the request, even with the same
        // id, and switchMap drops the previous id's source.
        syllabusRequestLiveData.value = id
    }
}
