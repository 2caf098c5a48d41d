/*
 * Converts an exception from the unlock request into a NetWorkResult.Error and emits it. An
 * HttpException keeps its code and message; any other throwable gets -1 and a fixed message.
 */
package com.zenritec.recite.ui.wordcard.vm

import app.base2.ApiResponse
import app.base2.BaseModel
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

/**
 * 负责处理解锁请求异常并构造标准错误结果的工具类。
 */
private object UnlockAllErrorHandler {
    /**
     * 将异常包装为错误结果并发射给下游。
     */
    suspend fun emitError(
        collector: FlowCollector<NetWorkResult<out ApiResponse<BaseModel>>>,
        throwable: Throwable
    ) {
        // The throwable is passed as both arguments, and the wrapped value becomes the emitted
        // error's cause.
        val error = ExceptionWrapper.wrapException(throwable, throwable)
        // For example, a non-HTTP failure yields an error with code -1.
        val code = if (throwable is HttpException) throwable.code() else -1
        val message = if (throwable is HttpException) {
            throwable.message
        } else {
            "网络连接异常，请检查后重试"
        }
        collector.emit(NetWorkResult.Error(message = message, code = code, cause = error))
    }
}
