/*
 * Maps a failed root-list request to an Error emitted downstream, by the same rules as the
 * leveled-list error.
 */
package com.zenritec.recite.ui.wordcard.vm

import app.base2.ApiResponse
import app.calrovik.model.CalroVikState
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

/**
 * 词根列表请求失败
 */
suspend fun FlowCollector<NetWorkResult<ApiResponse<CalroVikState>>>.emitRootError(e: Throwable) {
    val error = ExceptionWrapper.wrapException(e, e)
    // An HttpException keeps its status code, say 500, and its message; other failures get -1 and
    // a fixed network-connection message.
    emit(
        NetWorkResult.Error(
            cause = error,
            code = if (e is HttpException) e.code() else -1,
            message = if (e is HttpException) e.message else "网络连接异常，请检查后重试"
        )
    )
}
