/*
 * Turns a thrown exception into an Error result for the course-config flow.
 */
package com.zenritec.recite.ui.learnnew.question

import app.base2.ApiResponse
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.ui.learnnew.question.api.CommonConfigResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

/**
 * HTTP 异常带上状态码与原始信息，其它异常统一提示网络异常。
 */
internal suspend fun FlowCollector<NetWorkResult<ApiResponse<CommonConfigResponse>>>.emitError(e: Throwable) {
    val exception = ExceptionWrapper.wrapException(e, e)
    // -1 marks a non-HTTP failure; an HTTP 404, for example, yields code 404 and the exception's
    // own message.
    val errorCode = if (e is HttpException) e.code() else -1
    val msg = if (e is HttpException) e.message else "网络连接异常，请检查后重试"
    emit(NetWorkResult.Error(null, msg, null, errorCode, exception))
}
