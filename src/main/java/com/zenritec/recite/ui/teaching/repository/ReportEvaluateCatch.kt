/*
 * Turns any exception thrown upstream into one final Error result, so collectors get a value
 * instead of a failure.
 */
package com.zenritec.recite.ui.teaching.repository

import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import retrofit2.HttpException

//捕获错误
internal fun <T> Flow<NetWorkResult<T>>.catchReportEvaluateError(): Flow<NetWorkResult<T>> {
    // An HttpException gives its own message and HTTP code; any other throwable gets a fixed
    // connection message and code -1, with the cause kept in exception.
    return catch { throwable: Throwable ->
        emit(
            NetWorkResult.Error(
                message = if (throwable is HttpException) throwable.message else "网络连接异常，请检查后重试",
                code = if (throwable is HttpException) throwable.code() else -1,
                exception = Exception(throwable)
            )
        )
    }
}
