/*
 * Turns a thrown error into a NetWorkResult.Error, with the throwable wrapped by ExceptionWrapper,
 * and emits it to the given collector.
 */
package com.zenritec.recite.ui.learn.videobrush

import app.base2.ApiResponse
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.ui.learn.videobrush.service.VideoBrushItems
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

internal class UpdateBrushWordsErrorFlow {

    suspend fun run(
        collector: FlowCollector<NetWorkResult<out ApiResponse<VideoBrushItems>>>,
        error: Throwable,
    ) {
        val wrapException = ExceptionWrapper.wrapException(error, error)
        // An HttpException keeps its status code and message; any other throwable gets code -1 and
        // a fixed fallback message.
        val code = if (error is HttpException) error.code() else -1
        val message = if (error is HttpException) error.message else "网络连接异常，请检查后重试"
        collector.emit(
            NetWorkResult.Error(
                message = message,
                code = code,
                exception = wrapException,
            )
        )
    }
}
