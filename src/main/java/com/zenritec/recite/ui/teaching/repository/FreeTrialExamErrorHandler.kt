/*
 * Converts a thrown exception into a single NetWorkResult.Error on the exam flow, carrying a
 * status code, a message and the wrapped exception.
 */
package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

internal suspend fun FlowCollector<NetWorkResult<ApiResponse<ArrayList<Long>>>>.emitExamError(e: Throwable) {
    val wrappedException = ExceptionWrapper.wrapException(e, e)
    // HTTP failures keep their status code, for example 404; any other throwable gets -1 and the
    // fixed message.
    val errorCode = if (e is HttpException) e.code() else -1
    val errorMsg = if (e is HttpException) e.message else "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u540e\u91cd\u8bd5"
    emit(NetWorkResult.Error(message = errorMsg, code = errorCode, exception = wrappedException))
}
