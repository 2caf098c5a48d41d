/*
 * Turns a thrown exception into an emitted NetWorkResult.Error wrapped through ExceptionWrapper.
 * An HttpException supplies its status code and message. Any other throwable gets code -1 and a
 * fixed connection-failure message.
 */
package com.zenritec.recite.ui.wordcard.vm

import app.base2.ApiResponse
import app.calrovik.model.DomainCardState
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

internal suspend fun FlowCollector<NetWorkResult<ApiResponse<DomainCardState>>>.emitError(e: Throwable) {
    emit(NetWorkResult.Error(exception = ExceptionWrapper.wrapException(e, e), code = if (e is HttpException) e.code() else -1, message = if (e is HttpException) e.message else "网络连接异常，请检查后重试"))
}
