/*
 * Turns a throwable into one error result emitted on this WordInfo collector.
 */
package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import com.zenritec.recite.net.bean.primary.WordInfo
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

internal suspend fun FlowCollector<NetWorkResult<ApiResponse<WordInfo>>>.emitWordInfoError(
    throwable: Throwable
) {
    // Wrapping keeps the original throwable as the cause of the exception carried by the result.
    val error = Exception(throwable)
    // Only an HttpException supplies message and HTTP code; any other throwable gets the fixed
    // text and -1.
    emit(
        NetWorkResult.Error(
            message = if (throwable is HttpException) throwable.message else "网络连接异常，请检查后重试",
            code = if (throwable is HttpException) throwable.code() else -1,
            exception = error
        )
    )
}
