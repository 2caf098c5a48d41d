/*
 * Turns a thrown exception into an Error result and emits it to the given collector.
 */
package com.zenritec.recite.ui.wordcard.vm

import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.net.kt.result.NetWorkResult
import app.base2.ApiResponse
import app.calrovik.model.CardCatalog
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

internal class LeveledReadingErrorMapper {

    suspend operator fun invoke(
        collector: FlowCollector<NetWorkResult<ApiResponse<CardCatalog>>>,
        throwable: Throwable,
    ) {
        val errorInfo = ExceptionWrapper.wrapException(throwable, throwable)
        // HTTP failures keep their status code and message, while any other throwable gets code -1
        // and a fixed connection-error text.
        val errorCode = if (throwable is HttpException) throwable.code() else -1
        val errorMsg = if (throwable is HttpException) throwable.message else "网络连接异常，请检查后重试"

        collector.emit(NetWorkResult.Error(message = errorMsg, code = errorCode, exception = errorInfo))
    }
}
