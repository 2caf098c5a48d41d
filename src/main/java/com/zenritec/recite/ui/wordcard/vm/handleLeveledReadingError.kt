/*
 * Applies the same exception mapping to collectors of CardCatalog results. An HttpException
 * supplies its HTTP status code and message. Any other Throwable becomes code -1 with the fixed
 * network-error text, emitted as one Error that also carries ExceptionWrapper's result.
 */
package com.zenritec.recite.ui.wordcard.vm

import app.base2.ApiResponse
import app.calrovik.model.CardCatalog
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

/** 统一错误处理 */
private suspend fun FlowCollector<NetWorkResult<ApiResponse<CardCatalog>>>.handleLeveledReadingError(e: Throwable) {
    val errorType = ExceptionWrapper.wrapException(e, e)
    val code = if (e is HttpException) e.code() else -1
    val errorMsg = if (e is HttpException) e.message else "网络连接异常，请检查后重试"
    emit(NetWorkResult.Error(exception = errorType, message = errorMsg, code = code))
}
