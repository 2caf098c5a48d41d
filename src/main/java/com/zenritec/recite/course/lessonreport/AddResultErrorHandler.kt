/*
 * Turns a failure from the add request into a single NetWorkResult.Error, emitted on the receiving
 * collector, with the wrapped throwable as its cause.
 */
package com.zenritec.recite.course.lessonreport

import app.base2.ApiResponse
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

internal suspend fun FlowCollector<NetWorkResult<ApiResponse<Boolean>>>.handleAddResultError(
    throwable: Throwable
) {
    val exception = ExceptionWrapper.wrapException(throwable, throwable)
    // HTTP failures keep their status code (for example 404), and any other throwable gets -1.
    val code = if (throwable is HttpException) {
        throwable.code()
    } else {
        -1
    }
    val errorMessage = if (throwable is HttpException) {
        throwable.message
    } else {
        "网络连接异常，请检查后重试"
    }
    emit(
        NetWorkResult.Error(
            message = errorMessage,
            code = code,
            cause = exception
        )
    )
}
