/*
 * Turns a throwable raised while loading article reading into a NetWorkResult.Error and emits it
 * to the receiving collector.
 */
package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import app.learn.WordExamState
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

internal suspend fun FlowCollector<NetWorkResult<ApiResponse<WordExamState>>>.articleReadingError(
    e: Throwable
) {
    val error = Exception(e)
    // HTTP failures keep their status code, for example 404, and every other throwable gets -1.
    val errorCode = if (e is HttpException) e.code() else -1
    // Non-HTTP failures get the fixed network-connection message instead of the throwable's own
    // text.
    val errorMsg = if (e is HttpException) e.message else "网络连接异常，请检查后重试"
    emit(
        NetWorkResult.Error(
            code = errorCode,
            message = errorMsg,
            exception = error
        )
    )
}
