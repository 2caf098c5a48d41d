/*
 * Converts a thrown exception into one NetWorkResult.Error, emitted to the given collector with
 * the exception wrapped.
 */
package com.zenritec.recite.ui.brushword

import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

internal class ErrorEmitCoroutine {

    suspend fun emitError(collector: FlowCollector<NetWorkResult<Unit>>, exception: Throwable) {
        val wrapException = ExceptionWrapper.wrapException(exception, exception)
        val isHttpException = exception is HttpException
        // An HTTP failure keeps its status code and message, so a 404 gives code 404; any other
        // exception gets code -1 and a fixed connection-failure message.
        val code = if (isHttpException) (exception as HttpException).code() else -1
        val message = if (isHttpException) exception.message else "网络连接异常，请检查后重试"
        collector.emit(
            NetWorkResult.Error(
                exception = wrapException,
                message = message,
                code = code
            )
        )
    }
}
