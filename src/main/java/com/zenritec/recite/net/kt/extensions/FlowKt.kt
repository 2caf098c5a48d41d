/*
 * Turns flows of NetWorkResult values into LiveData or suspend callbacks, and builds request flows
 * for a single call that takes one parameter. The launch functions emit Loading first and turn any
 * thrown exception into an Error. They run the upstream on Dispatchers.IO, then pass each result
 * through onSucceedChecked, which turns an ApiResponse whose status is not OK into an Error. The
 * asX and collectX helpers then unwrap the payload, ignore Loading and send the fallback on error.
 */
package com.zenritec.recite.net.kt.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import app.base2.ApiResponse
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.net.kt.launch.launchFlowWithParam
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.net.kt.result.isError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import retrofit2.HttpException
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// Extension functions for liveData integration with Flow<NetWorkResult>

/**
 * 从 Flow<NetWorkResult<T>> 创建 LiveData<T>
 */
fun <T> Flow<NetWorkResult<T>>.asOriginalLiveData(
    context: CoroutineContext = EmptyCoroutineContext,
    timeoutMillis: Long = 5000L,
    fallback: T? = null
) = liveData(context = context, timeoutInMs = timeoutMillis) {
    // Collection lasts while the LiveData is active and is cancelled timeoutMillis after the last
    // observer leaves, which is 5000 ms by default.
    collect {
        when (it) {
            is NetWorkResult.Success -> {
                emit(it.data)
            }
            is NetWorkResult.Error -> {
                // Without a fallback an Error emits nothing, so observers keep whatever value was
                // last emitted.
                if (fallback != null) {
                    emit(fallback)
                }
            }
            is NetWorkResult.Loading -> null
        }
    }
}

/**
 * 从 Flow<NetWorkResult<ApiResponse<T>>> 创建 LiveData<T>
 * 用于处理 ApiResponse 包装的网络请求
 * 失败时发送 fallback
 */
fun <T: java.io.Serializable> Flow<NetWorkResult<ApiResponse<T>>>.asSucceededLiveData(
    context: CoroutineContext = EmptyCoroutineContext,
    timeoutMillis: Long = 5000L,
    fallback: T? = null
) = liveData(context = context, timeoutInMs = timeoutMillis) {
    collect {
        when (it) {
            is NetWorkResult.Success -> {
                // Emits the inner payload of the ApiResponse; the response status is not checked
                // here.
                emit(it.data.data)
            }
            is NetWorkResult.Error -> {
                if (fallback != null) {
                    emit(fallback)
                }
            }
            is NetWorkResult.Loading -> null
        }
    }
}

/**
 * 从 Flow<NetWorkResult<T>> 收集结果
 */
suspend fun <T : Any> Flow<NetWorkResult<T>>.collectOriginalSucceeded(fallback: T? = null,
    action: suspend (T?)->Unit) {
    collect { netWorkResult->
        when {
            // hasData is tested before isError, so a result for which both hold goes to action
            // with its data.
            netWorkResult.hasData() -> {
                action(netWorkResult.getOrNull())
            }
            netWorkResult.isError() -> {
                // With no fallback the error is dropped and action is not called.
                if (fallback != null) {
                    action(fallback)
                }
            }
            else -> {
                // Nothing to do
            }
        }
    }
}

/**
 * 从 Flow<NetWorkResult<ApiResponse<T>>> 收集结果，正确处理错误与降级值
 */
suspend fun <T : Serializable> Flow<NetWorkResult<ApiResponse<T>>>.collectSucceeded(
    fallback: T? = null,
    action: suspend (T?) -> Unit
) {
    collect { netWorkResult ->
        when {
            netWorkResult.hasData() -> {
                // getOrNull yields the ApiResponse, and its data field, which may be null, is what
                // reaches action.
                action(netWorkResult.getOrNull()?.data)
            }
            netWorkResult.isError() -> {
                if (fallback != null) {
                    action(fallback)
                }
            }
            else -> {
                // Nothing to do
            }
        }
    }
}

fun <T, R: java.io.Serializable> launchLiveData(parameter: T,
                                                context: CoroutineContext = EmptyCoroutineContext,
                                                timeoutMillis: Long = 5000L,
                                                action: suspend (T)-> ApiResponse<R>): LiveData<NetWorkResult<ApiResponse<R>>> {
    // The LiveData keeps the NetWorkResult wrapper, so callers see the Loading, Error and Success
    // states themselves.
    return liveData<NetWorkResult<ApiResponse<R>>>(context = context, timeoutInMs = timeoutMillis) {
        // onStart puts Loading ahead of any request result. catch comes after it, so exceptions
        // from the request become an Error instead of cancelling the liveData block.
        launchFlowWithParam(parameter, action)
            .onStart { emit(NetWorkResult.Loading) }
            .catch { e ->
                val exception = ExceptionWrapper.wrapException(e, e)
                // Non-HTTP failures are reported as a network error with code -1
                val code = if (e is HttpException) e.code() else -1
                // For example, an HttpException with status 404 yields code 404 and the
                // exception's message. Any other exception, such as a timeout, yields code -1 and
                // the fixed connection-failure message.
                val msg = if (e is HttpException) e.message else "网络连接异常，请检查后重试"
                emit(NetWorkResult.Error(message = msg, code = code, exception = exception))
            }
            .flowOn(Dispatchers.IO)
            .onSucceedChecked()
            .collect { result ->
                emit(result)
            }
    }
}

fun <T, R: java.io.Serializable> launchLiveDataResult(parameter: T,
                                                      context: CoroutineContext = EmptyCoroutineContext,
                                                      timeoutMillis: Long = 5000L,
                                                      fallback: R? = null,
                                                      action: suspend (T)-> ApiResponse<R>): LiveData<R?> {
    return liveData<NetWorkResult<ApiResponse<R>>>(context = context, timeoutInMs = timeoutMillis) {
        flow<NetWorkResult<ApiResponse<R>>> {
            // The action runs inside the flow builder, so the flowOn below moves it onto
            // Dispatchers.IO and its exceptions reach catch.
            emit(NetWorkResult.Success(action(parameter)))
        }
            .onStart { emit(NetWorkResult.Loading) }
            .catch { e ->
                val exception = ExceptionWrapper.wrapException(e, e)
                // Non-HTTP failures are reported as a network error with code -1
                val code = if (e is HttpException) e.code() else -1
                val msg = if (e is HttpException) e.message else "网络连接异常，请检查后重试"
                emit(NetWorkResult.Error(message = msg, code = code, exception = exception))
            }
            .flowOn(Dispatchers.IO)
            .onSucceedChecked()
            .collect { result ->
                emit(result)
            }
    }.map { developerNetWorkResult ->
        when {
            // A result with data maps to its ApiResponse's data through return@map; if getOrNull
            // gives null, the branch falls through to the null below.
            developerNetWorkResult.hasData() -> developerNetWorkResult.getOrNull()?.apply { return@map this.data}
            // An Error maps to fallback, which may itself be null.
            developerNetWorkResult.isError() ->  return@map fallback
            else -> {  }
        }
        // Reached whenever neither branch above returns, so the LiveData then holds null.
        null
    }
}

fun <T : Any> Flow<NetWorkResult<T>>.onSucceedChecked(): Flow<NetWorkResult<T>> {
    // Applied after flowOn in both launch functions, so this check runs in the liveData block's
    // context rather than on IO.
    return flow {
        collect { result: NetWorkResult<T> ->
            when {
                result.hasData() -> {
                    val value = result.getOrNull()
                    // Only ApiResponse payloads are status-checked; any other payload type passes
                    // through unchanged.
                    if (value is ApiResponse<*>) {
                        if (!value.isStatusOK) {
                            // For example, a response with isStatusOK false becomes an Error
                            // carrying that response's msg and code and no exception, so the
                            // helpers above treat it as a failed request and apply their fallback.
                            emit(NetWorkResult.Error(message = value.msg, code = value.code))
                            // Skips the emit(result) below so the rejected response is not also
                            // forwarded as a success.
                            return@collect
                        }
                        emit(result)
                    } else {
                        emit(result)
                    }
                }
                else -> {
                    // Results for which hasData is false are forwarded without any status check.
                    emit(result)
                }
            }
        }
    }
}
