/*
 * Turns a thrown exception into a NetWorkResult.Error for teen-mode response flows. An
 * HttpException keeps its status code and message, any other throwable gets code -1 and a fixed
 * message, and the wrapped exception becomes the cause.
 */
package com.zenritec.recite.ui.tabmain.viewmodel

import app.base2.ApiResponse
import app.practice.TeenModelBean
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

suspend fun FlowCollector<NetWorkResult<ApiResponse<TeenModelBean?>>>.emitError(e: Throwable) {
    val err = ExceptionWrapper.wrapException(e, e)
    val is_http = e is HttpException
    val code = if (is_http) (e as HttpException).code() else -1
    val msg = if (is_http) e.message else "网络连接异常，请检查后重试"
    emit(
        NetWorkResult.Error(
            cause = err, message = msg, code = code
        )
    )
}
