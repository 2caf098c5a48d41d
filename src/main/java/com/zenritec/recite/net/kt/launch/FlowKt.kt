/*
 * Turns a suspend call into a Flow of NetWorkResult: launchFlowWithParam runs the action and emits
 * Success, and the two launch functions add error handling and a check of ApiResponse status. An
 * exception becomes Error with code -1 and a fixed network message, or with the HTTP status and
 * message for HttpException. Because flowOn comes after catch, the action and catch run on
 * Dispatchers.IO while map runs in the collector's context. launchFlow also emits Loading first
 * and wraps exceptions with ExceptionWrapper, while launchFlowResult wraps them in a plain
 * Exception.
 */
package com.zenritec.recite.net.kt.launch

import app.base2.ApiResponse
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.Dispatchers
import retrofit2.HttpException

fun <T,R> launchFlow(param: T, action: suspend (T)->R): Flow<NetWorkResult<R>>{
    return launchFlowWithParam(param, action)
        .onStart {
            // Loading goes out before the action starts, so a collector sees Loading followed by
            // Success or Error.
            emit(NetWorkResult.Loading)
        }
        .catch { e ->
            val exception = ExceptionWrapper.wrapException(e, e)
            var code = -1
            var errMsg: String? = "网络连接异常，请检查后重试"
            if (e is HttpException) {
                // For example, an HttpException for status 404 becomes Error with code 404 and the
                // exception's message.
                code = e.code()
                errMsg = e.message
            }
            emit(NetWorkResult.Error(message = errMsg, code = code, exception = exception))
        }
        .flowOn(Dispatchers.IO)
        .map {
            // Loading and Error pass through unchanged; only a result carrying data is inspected.
            if (it.hasData()) {
                //对接口结果进行初步处理
                val response = it.getOrNull()
                if (response is ApiResponse<*>) {
                    // A reply that arrives successfully but whose ApiResponse status is not OK is
                    // still turned into Error, with the response's code and msg and no exception.
                    if (!response.isStatusOK) {
                        val errId = response.code
                        it.let {
                            return@map NetWorkResult.Error(message = response.msg, code = errId)
                        }
                    }else{
                        return@map it
                    }
                }else{
                    return@map it
                }

            } else {
               return@map it
            }
        }
}

/**
 * Same pipeline as launchFlow but without the Loading emission, so the first value a collector
 * receives is Success or Error.
 */
fun <T,R> launchFlowResult(param: T, action: suspend (T)->R): Flow<NetWorkResult<R>>{
    return launchFlowWithParam(param, action)
        .catch { e ->
            val exception = Exception(e)
            var code = -1
            var errMsg: String? = "网络连接异常，请检查后重试"
            if (e is HttpException) {
                code = e.code()
                errMsg = e.message
            }
            emit(NetWorkResult.Error(message = errMsg, code = code, exception = exception))
        }
        .flowOn(Dispatchers.IO)
        .map {
            if (it.hasData()) {
                //对接口结果进行初步处理
                val response = it.getOrNull()
                if (response is ApiResponse<*>) {
                    if (!response.isStatusOK) {
                        val errId = response.code
                        it.let {
                            return@map NetWorkResult.Error(message = response.msg, code = errId)
                        }
                    }else{
                        return@map it
                    }
                }else{
                    return@map it
                }

            } else {
                return@map it
            }
        }
}

fun <T,R> launchFlowWithParam(param: T, action: suspend (T)-> R): Flow<NetWorkResult<R>> {
    return flow {
        // The action runs once for each collection of the flow, so every collector starts its own
        // call.
        val result = action(param)
        emit(NetWorkResult.Success(result))
    }
}
