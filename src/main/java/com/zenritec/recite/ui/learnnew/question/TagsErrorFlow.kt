/*
 * Turns a caught throwable into a single Error result on the receiver, wrapping the throwable
 * through ExceptionWrapper.wrapException for the consumer.
 */
package com.zenritec.recite.ui.learnnew.question

import app.base2.ApiResponse
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.ui.learnnew.question.api.CommonConfigResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

suspend fun FlowCollector<NetWorkResult<ApiResponse<CommonConfigResponse>>>.emitTagsError(e: Throwable) {
    val exceptionWrapper = ExceptionWrapper.wrapException(e, e)
    // For example, an HttpException with status 500 gives code 500 and its own message, while an
    // IOException gives -1 and the fixed connection message.
    val errorCode = if (e is HttpException) {
        e.code()
    } else -1
    val errorMessage = if (e is HttpException) {
        e.message
    } else "网络连接异常，请检查后重试"
    emit(NetWorkResult.Error(message = errorMessage, code = errorCode, exception = exceptionWrapper))

}
