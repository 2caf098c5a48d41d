/*
 * Builds network-call flows. launchFlow runs the action on Dispatchers.IO and emits Loading before
 * Success. Any exception becomes an Error through errorResult: an HttpException keeps its own
 * message and code, and any other exception gets a fixed message and code -1. onSucceedChecked
 * runs after flowOn and turns a Success whose ApiResponse body reports a non-OK status into an
 * Error carrying that body's msg and code.
 */
package com.zenritec.recite.ui.learn.videobrush

import app.base2.ApiResponse
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import retrofit2.HttpException

/**
 * 作用：封装网络请求 Flow（Loading/Success/Error）
 */
internal inline fun <P, R> launchFlow(
    parameter: P,
    crossinline action: suspend (P) -> R
): Flow<NetWorkResult<R>> = flow<NetWorkResult<R>> {
    // The action runs only here; if it throws, no Success is emitted and catch supplies the Error
    // instead.
    emit(NetWorkResult.Success(action(parameter)))
}
    .onStart { emit(NetWorkResult.Loading) }
    .catch { e ->
        emit(e.errorResult())
    }
    .flowOn(Dispatchers.IO)
    .onSucceedChecked()

/**
 * 作用：成功结果中业务状态非 OK 时转为 Error
 */
internal inline fun <T> Flow<NetWorkResult<T>>.onSucceedChecked(): Flow<NetWorkResult<T>> = flow {
    collect { result ->
        if (result.hasData()) {
            val data = result.getOrNull()
            if (data is ApiResponse<*> && !data.isStatusOK) {
                emit(NetWorkResult.Error(message = data.msg, code = data.code))
                // Returning here makes a non-OK response yield only the Error, not the original
                // Success as well.
                return@collect
            }
        }
        emit(result)
    }
}

/**
 * 作用：将异常映射为 Error
 */
internal fun Throwable.errorResult(): NetWorkResult.Error = NetWorkResult.Error(
    message = if (this is HttpException) message else "网络连接异常，请检查后重试",
    cause = ExceptionWrapper.wrapException(this, this),
    code = if (this is HttpException) code() else -1
)
