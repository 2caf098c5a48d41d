/*
 * Builds the cold flow that fetches a batch of word videos. It emits Loading first, then a Success
 * that wraps the service response. Any thrown exception becomes an Error, which carries the HTTP
 * status and message for an HttpException. Every value then passes through emitChecked, so a
 * response that arrives with a status that is not OK reaches collectors as an Error rather than a
 * Success.
 */
package com.zenritec.recite.ui.learn.videobrush

import app.base2.ApiResponse
import dictionaryapi.WordMediaService

import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.ui.learn.videobrush.service.VideoBrushItems

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

import retrofit2.HttpException

internal fun fetchVideosFlow(
    request: WordsVideoRequest,
    service: WordMediaService,
): Flow<NetWorkResult<ApiResponse<VideoBrushItems>>> {
    val upstream = flow<NetWorkResult<ApiResponse<VideoBrushItems>>> {
        // An exception from this call is turned into an Error by the catch below, because the
        // catch sits downstream of this block.
        emit(NetWorkResult.Success(service.fetchBatchListWithFavourite(request)))
    }.onStart {
        emit(NetWorkResult.Loading)
    }.catch {
        emit(
            NetWorkResult.Error(
                cause = ExceptionWrapper.wrapException(it, it),
                code = (it as? HttpException).statusCode,
                message = it.errorMessage,
            )
        )
    }
    // The outer flow wraps the chain so that emitChecked sees results after catch has already
    // converted any exception.
    return flow {
        upstream.collect { emitChecked(it) }
    }
}

private val Throwable?.errorMessage: String?
    get() = if (this is HttpException) this.message else "网络连接异常，请检查后重试"

private val Throwable?.statusCode: Int
    get() = if (this is HttpException) this.code() else -1

// A successful response whose status is not OK is passed on as an error.
suspend inline fun FlowCollector<NetWorkResult<ApiResponse<VideoBrushItems>>>.emitChecked(result: NetWorkResult<ApiResponse<VideoBrushItems>>) {
    if (result.hasData) {
        result.getOrNull()?.takeUnless { it.isStatusOK }?.let {
            emit(
                NetWorkResult.Error(
                    message = it.msg,
                    code = it.code,
                )
            )
            // Returning here keeps the rejected response from also being emitted unchanged below.
            return
        }
    }
    emit(result)
}
