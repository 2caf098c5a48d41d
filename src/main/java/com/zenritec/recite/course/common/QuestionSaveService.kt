/*
 * Sends answer saves and part-progress uploads to CourseApi, either in the background or as a
 * suspending call that returns the server's boolean. The background paths build a source flow that
 * emits Loading, runs the request on Dispatchers.IO and turns exceptions into Error. An outer flow
 * wraps that source, turns non-OK ApiResponse values into Error, and is launched in this object's
 * own coroutine scope. Those paths return Unit, so callers get no result from them; only
 * saveAnswerWithResult reports an outcome.
 */
package com.zenritec.recite.course.common

import app.base2.ApiResponse
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.course.question.entity.PartProgressInfo
import com.zenritec.recite.course.question.entity.QuestionAnswerParam
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart
import api.ApiServiceProvider
import retrofit2.HttpException

object QuestionSaveService : ScopedCoroutineOwner {

    /**
     * The API instance is created on first use by ApiServiceProvider and then shared by every call
     * on this object.
     */
    private val service: CourseApi by ApiServiceProvider.lazyApiService()

    fun saveAnswer(param: QuestionAnswerParam?, async: Boolean) {
        // A null parameter sends no request and launches nothing.
        param ?: return
        // The flag only chooses the endpoint: true calls saveAnswerPurely and false calls
        // saveAnswer, and both branches otherwise run the same pipeline.
        if (async) {
            // The flowOn below moves this request, onStart and catch onto Dispatchers.IO, while
            // the outer flow runs on the dispatcher of this object's scope.
            val sourceFlow = flow<NetWorkResult<ApiResponse<Boolean>>> { emit(NetWorkResult.Success(service.saveAnswerPurely(param))) }
                .onStart { emit(NetWorkResult.Loading) }
                .catch { throwable ->
                    val apiException = ExceptionWrapper.wrapException(throwable, throwable)
                    // An HttpException supplies its HTTP status code and message; any other
                    // failure gets code -1 and the fixed user-facing message, so a timeout yields
                    // Error(code = -1).
                    val iCode = if (throwable is HttpException) throwable.code() else -1
                    val message = if (throwable is HttpException) throwable.message else "网络连接异常，请检查后重试"
                    emit(NetWorkResult.Error(code = iCode, message = message, exception = apiException))
                }
                .flowOn(Dispatchers.IO)
            // Turns a successful response whose status is not OK into an error result
            flow<NetWorkResult<ApiResponse<Boolean>>> {
                sourceFlow.collect { value: NetWorkResult<ApiResponse<Boolean>> ->
                    val result: Any? = if (value.hasData()) {
                        value.getOrNull()
                    } else {
                        null
                    }
                    // For example, a Success holding an ApiResponse with isStatusOK false and code
                    // 1001 is replaced by Error(code = 1001, message = msg). Values with no
                    // ApiResponse data are re-emitted as they are.
                    if (result is ApiResponse<*> && !result.isStatusOK) {
                        emit(NetWorkResult.Error(code = result.code, message = result.msg))
                        // This skips only the current value; collection continues with later
                        // emissions.
                        return@collect
                    }
                    emit(value)
                }
            }.launchIn(this)
        } else {
            val sourceFlow = flow<NetWorkResult<ApiResponse<Boolean>>> { emit(NetWorkResult.Success(service.saveAnswer(param))) }
                .onStart { emit(NetWorkResult.Loading) }
                .catch { throwable ->
                    val apiException = ExceptionWrapper.wrapException(throwable, throwable)
                    val iCode = if (throwable is HttpException) throwable.code() else -1
                    val message = if (throwable is HttpException) throwable.message else "网络连接异常，请检查后重试"
                    emit(NetWorkResult.Error(code = iCode, message = message, exception = apiException))
                }
                .flowOn(Dispatchers.IO)
            // This uses the same wrapping as the async branch and is also launched in this
            // object's scope, so saveAnswer returns before the request finishes.
            flow<NetWorkResult<ApiResponse<Boolean>>> {
                sourceFlow.collect { value: NetWorkResult<ApiResponse<Boolean>> ->
                    val result: Any? = if (value.hasData()) {
                        value.getOrNull()
                    } else {
                        null
                    }
                    if (result is ApiResponse<*> && !result.isStatusOK) {
                        emit(NetWorkResult.Error(code = result.code, message = result.msg))
                        return@collect
                    }
                    emit(value)
                }
            }.launchIn(this)
        }
    }


    /**
     * 保存答案并返回结果
     *
     * @param param 答案参数
     * @return 接口返回的结果，参数为空或出现异常时返回false
     */
    suspend fun saveAnswerWithResult(param: QuestionAnswerParam?, isPurelyDoQuestion: Boolean): Boolean {
        return try {
            // A null param returns false without sending a request.
            param ?: return false
            if (isPurelyDoQuestion) {
                service.saveAnswerPurely(param)
            } else {
                service.saveAnswer(param)
            }.data
        } catch (e: Exception) {
            // Cancellation is rethrown so the caller's coroutine still stops instead of reading
            // false.
            if (e is CancellationException) throw e
            // Any other exception, including an HTTP error status, is reported as false, the same as a
            // server-side false.
            false
        }
    }
    /**
     * Uploads part progress in the background, using the same Loading, IO and error pipeline as
     * saveAnswer.
     */
    fun upload(timeInfo: PartProgressInfo) {
        val sourceFlow = flow<NetWorkResult<Unit>> {
            // Whatever savePartProgress returns is dropped; success is signalled only by
            // Success(Unit), which is reached when the call does not throw.
            service.savePartProgress(timeInfo)
            emit(NetWorkResult.Success(Unit))
        }
            .onStart { emit(NetWorkResult.Loading) }
            .catch { throwable ->
                val apiException = ExceptionWrapper.wrapException(throwable, throwable)
                val iCode = if (throwable is HttpException) throwable.code() else -1
                val message = if (throwable is HttpException) throwable.message else "网络连接异常，请检查后重试"
                emit(NetWorkResult.Error(code = iCode, message = message, exception = apiException))
            }
            .flowOn(Dispatchers.IO)
        // This is launched in this object's scope, so upload returns immediately and its results
        // are collected without being handed back to the caller.
        flow<NetWorkResult<Unit>> {
            sourceFlow.collect { value: NetWorkResult<Unit> ->
                val result: Any? = if (value.hasData()) {
                    value.getOrNull()
                } else {
                    null
                }
                if (result is ApiResponse<*> && !result.isStatusOK) {
                    emit(NetWorkResult.Error(code = result.code, message = result.msg))
                    return@collect
                }
                emit(value)
            }
        }.launchIn(this)
    }
}
