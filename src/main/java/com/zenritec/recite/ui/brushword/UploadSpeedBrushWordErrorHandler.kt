/*
 * Turns an exception thrown during an upload into an emitted Error result instead of letting it
 * propagate.
 */
package com.zenritec.recite.ui.brushword

import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.net.kt.result.NetWorkResult
import app.base2.ApiResponse
import app.recite.model.SyncBrushItem
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

suspend fun FlowCollector<NetWorkResult<ApiResponse<SyncBrushItem>>>.handleUploadError(e: Throwable){
    val exception =ExceptionWrapper.wrapException(e, e)
    // HTTP errors keep the server status code and Retrofit's message; any other failure gets code
    // -1 and a fixed network-error message.
    val code = if (e is HttpException) e.code() else -1
    val message = if (e is HttpException) e.message else "网络连接异常，请检查后重试"
    emit(NetWorkResult.Error(message = message, code = code, cause = exception))
}
