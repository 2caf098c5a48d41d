/*
 * Turns a throwable raised while switching plans into a single NetWorkResult.Error emitted to the
 * given collector, so collectors receive an error value.
 */
package com.zenritec.recite.ui.brushword

import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector
import app.recite.model.SyncBrushItem
import app.base2.ApiResponse
import retrofit2.HttpException

class SwitchPlanErrorMapper {
    suspend fun run(
        flow: FlowCollector<NetWorkResult<ApiResponse<SyncBrushItem>>>,
        throwable: Throwable,
    ) {
        val exception = ExceptionWrapper.wrapException(throwable, throwable)
        // HTTP failures keep their message and status code. Any other throwable gets a fixed
        // connection-error text and code -1, and in both cases the wrapped exception is kept as
        // cause.
        val isHttpException = throwable is HttpException
        flow.emit(
            NetWorkResult.Error(
                message = if (isHttpException) throwable.message else "网络连接异常，请检查后重试",
                code = if (isHttpException) (throwable as HttpException).code() else -1,
                cause = exception
            )
        )
    }
}
