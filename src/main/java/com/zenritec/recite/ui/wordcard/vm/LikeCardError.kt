/*
 * Converts a thrown exception into one Error result for the like request.
 */
package com.zenritec.recite.ui.wordcard.vm

import app.base2.ApiResponse
import app.base2.BaseModel
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

suspend fun likeCardError(flow: FlowCollector<NetWorkResult<ApiResponse<BaseModel>>>, it: Throwable) {
    // HTTP failures keep their status code and message; any other throwable gets code -1 and a
    // fixed network-error text.
    flow.emit(
        NetWorkResult.Error(
            cause = ExceptionWrapper.wrapException(it, it),
            code = if (it is retrofit2.HttpException) it.code() else -1,
            message = if (it is retrofit2.HttpException) it.message else "网络连接异常，请检查后重试"
        )
    )
}
