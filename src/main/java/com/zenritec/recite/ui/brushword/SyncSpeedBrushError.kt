/*
 * Turns a thrown exception into an Error result. An HttpException keeps its status code and
 * message, while any other throwable gets code -1 and a fixed network-connection message; the
 * wrapped exception is attached as the cause.
 */
package com.zenritec.recite.ui.brushword

import app.base2.ApiResponse
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.net.kt.result.NetWorkResult
import app.recite.model.SyncBrushItem
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

suspend fun FlowCollector<NetWorkResult<out ApiResponse<SyncBrushItem>>>.emitSyncError(e: Throwable) {
    val wrapException = ExceptionWrapper.wrapException(e, e)
    val httpException = e as? HttpException
    val code = httpException?.code() ?: -1
    val msg = if (httpException != null) e.message else "网络连接异常，请检查后重试"
    emit(NetWorkResult.Error(message = msg, code = code, cause = wrapException))
}
