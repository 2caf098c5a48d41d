/*
 * Reports the start and the end of a review challenge to the task service from a singleton that
 * launches work in its own coroutine scope. Each upload builds its parameters from a new
 * ChallengeReportRequest and calls the API inside a flow. That flow emits Loading first, then
 * Success with the response, or an Error if the call throws, and runs on the IO dispatcher. A
 * second flow passes each result on but turns a response whose status is not OK into an Error.
 * Only the end upload also registers a request with RequestCacheProxy and sends it after an OK
 * response.
 */
package com.zenritec.recite.ui.learnnew.review.upload

import app.base2.ApiResponse
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.course.common.ScopedCoroutineOwner
import com.zenritec.recite.net.api.ReciteApi
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.ui.learnnew.review.api.ChallengeReportRequest
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import app.requestcache.RequestCacheProxy
import retrofit2.HttpException
import app.task.api.TaskApi
import api.ApiServiceProvider.lazyApiService

object UploadReviewChallengeData : ScopedCoroutineOwner {

    /**
     * Resolved on first access and shared by both uploads.
     */
    private val apiService: TaskApi by lazyApiService()

    fun uploadEndChallengeWithOffline() {
        val mReport = ChallengeReportRequest()
        val params = hashMapOf<String, String>()
        params["sourceId"] = mReport.sourceId.toString()
        params["finishTime"] = mReport.finishTime.toString()

        // Registered before finishTask runs, but only dispatched by sendRequestAsync further down,
        // once finishTask returns an OK status.
        var requestCache = RequestCacheProxy.addRequest(
            ReciteApi::class.java,
            "uploadEndReviewChallenge",
            Observable::class.java,
            params
        )

        val checkResultFlow = flow<NetWorkResult<ApiResponse<Boolean>>> {
            emit(NetWorkResult.Success(apiService.finishTask(params) as ApiResponse<Boolean>))
        }.onStart {
            emit(NetWorkResult.Loading)
        }.catch { e ->
            val exWrapper = ExceptionWrapper.wrapException(e, e)
            // For an HttpException the code is its HTTP status and the message is its own message.
            // Any other exception gives code -1 and a fixed connection-error text.
            emit(
                NetWorkResult.Error(
                    code = (e as? HttpException)?.code() ?: -1,
                    message = if (e is HttpException) e.message else "网络连接异常，请检查后重试",
                    exception = exWrapper,
                )
            )
        }.flowOn(Dispatchers.IO)

        // A response whose status is not OK is passed on as an error
        flow<NetWorkResult<ApiResponse<Boolean>>> {
            checkResultFlow.collect { result ->
                if (result.hasData()) {
                    // Loading and Error items are forwarded unchanged. A Success whose response
                    // has isStatusOK false and code 1001 becomes an Error with code 1001 and the
                    // response's msg.
                    val bShowBank = result.getOrNull() as? ApiResponse<*>
                    if (bShowBank != null) {
                        if (bShowBank.isStatusOK) {
                            emit(result)
                        } else {
                            emit(NetWorkResult.Error(code = bShowBank.code, message = bShowBank.msg))
                        }
                    } else {
                        emit(result)
                    }
                } else {
                    emit(result)
                }
            }
        }.onEach {
            // Errors produced by either flow never trigger the send, so the registered request
            // goes out only after a successful finishTask.
            if (it.getOrNull()?.isStatusOK == true) {
                RequestCacheProxy.sendRequestAsync(requestCache)
            }
        }.launchIn(this)

    }

    /**
     * Works the same way as the end upload, but calls beginTask, keeps sourceId untyped rather
     * than as a string, and has no request-cache step.
     */
    fun uploadStartChallenge() {
        val mReport = ChallengeReportRequest()
        val params = hashMapOf<String, Any>()
        params["sourceId"] = mReport.sourceId

        val checkResultFlow = flow<NetWorkResult<ApiResponse<Boolean>>> {
            emit(NetWorkResult.Success(apiService.beginTask(params) as ApiResponse<Boolean>))
        }.onStart {
            emit(NetWorkResult.Loading)
        }.catch { e ->
            val exWrapper = ExceptionWrapper.wrapException(e, e)
            emit(
                NetWorkResult.Error(
                    code = (e as? HttpException)?.code() ?: -1,
                    message = if (e is HttpException) e.message else "网络连接异常，请检查后重试",
                    exception = exWrapper,
                )
            )
        }.flowOn(Dispatchers.IO)

        // launchIn(this) collects in the object's own scope, so callers get no result and the
        // upload outcome is not acted on.
        flow<NetWorkResult<ApiResponse<Boolean>>> {
            checkResultFlow.collect { result ->
                if (result.hasData()) {
                    val bShowBank = result.getOrNull() as? ApiResponse<*>
                    if (bShowBank != null) {
                        if (bShowBank.isStatusOK) {
                            emit(result)
                        } else {
                            emit(NetWorkResult.Error(code = bShowBank.code, message = bShowBank.msg))
                        }
                    } else {
                        emit(result)
                    }
                } else {
                    emit(result)
                }
            }
        }.launchIn(this)
    }
}
