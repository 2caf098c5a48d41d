/*
 * Turns a thrown exception into an Error result on the hot-list flow. An HttpException supplies
 * its HTTP status code and message; any other exception gets code -1 and a fixed network-failure
 * message.
 */
package com.zenritec.recite.ui.wordcard.vm

import app.base2.ApiResponse
import app.calrovik.model.DomainCardState
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

suspend fun FlowCollector<NetWorkResult<ApiResponse<DomainCardState>>>.emitError(exception: Throwable) {
    val cause = ExceptionWrapper.wrapException(exception, exception)
    val code = if (exception is HttpException) {
        exception.code()
    } else {
        -1
    }
    val msg = if (exception is HttpException) {
        exception.message
    } else {
        "网络连接异常，请检查后重试"
    }
    emit(NetWorkResult.Error(message = msg, code = code, exception = cause))
}
