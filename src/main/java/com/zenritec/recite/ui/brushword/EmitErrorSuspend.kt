/*
 * Converts a thrown error into an Error result and emits it, so collectors receive failures as
 * values rather than as exceptions.
 */
package com.zenritec.recite.ui.brushword

import app.base2.ApiResponse
import app.recite.model.SyncBrushItem
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

/** 传给 flow 的 Error 发射 */
internal class EmitErrorSuspend() {
    suspend operator fun invoke(flow: FlowCollector<NetWorkResult<ApiResponse<SyncBrushItem>>>, it: Throwable) {
        val exception = ExceptionWrapper.wrapException(it, it)
        // Only an HttpException keeps its HTTP code and message; any other throwable yields code
        // -1 and a fixed connection-error message.
        flow.emit(
            NetWorkResult.Error(
                code = if (it is HttpException) it.code() else -1,
                message = if (it is HttpException) it.message else "网络连接异常，请检查后重试",
                cause = exception
            )
        )
    }
}
