/*
 * Converts a thrown exception into an Error result on the receiving collector, keeping the wrapped
 * exception from ExceptionWrapper alongside a code and message.
 */
package com.zenritec.recite.ui.wordcard.vm

import app.base2.BaseModel
import app.base2.ApiResponse
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

suspend fun FlowCollector<NetWorkResult<ApiResponse<BaseModel>>>.handleCardFallError(e: Throwable) {
    val errorType = ExceptionWrapper.wrapException(e, e)
    // HttpException 取其状态码，其余异常为 -1
    val code = if (e is HttpException) {
        e.code()
    } else {
        -1
    }

    val errorMsg = if (e is HttpException) {
        e.message
    } else {
        "网络连接异常，请检查后重试" // 未知异常的提示信息
    }
    // For example, an HTTP 404 gives code 404 with the exception's own message, while a timeout
    // gives -1 with the fixed network message.
    emit(NetWorkResult.Error(exception = errorType, message = errorMsg, code = code))
}
