/*
 * Converts a thrown exception into an error result for a delete flow, so a catch block can report
 * failure downstream instead of rethrowing.
 */
package com.zenritec.recite.course.question

import app.base2.ApiResponse
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

suspend fun FlowCollector<NetWorkResult<out ApiResponse<Boolean>>>.emitDeleteResponseError(
    throwable: Throwable
) {
    val watcherException = ExceptionWrapper.wrapException(throwable, throwable)
    val httpException = throwable as? HttpException
    // Non-HTTP failures get code -1, while an HTTP 404 yields code 404 and the exception's own
    // message.
    val code = httpException?.code() ?: -1
    // HTTP errors keep their own message; anything else is reported as a connection problem
    val msg = if (httpException != null) httpException.message else "网络连接异常，请检查后重试"
    emit(
        NetWorkResult.Error(
            code = code,
            exception = watcherException,
            message = msg
        )
    )
}
