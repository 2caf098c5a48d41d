/*
 * Turns a failed request into a single Error: an HttpException supplies its message and HTTP
 * status code, and any other throwable gets a fixed connection message with code -1.
 */
package com.zenritec.recite.ui.teaching.repository

import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

/**
 * 请求异常兜底(由 getStatistics / getRecommendWords 调用):
 * HTTP 异常映射错误码,非 HTTP 异常统一"网络连接异常"。
 */
internal suspend fun <T> FlowCollector<NetWorkResult<T>>.emitRequestError(e: Throwable) {
    emit(
        NetWorkResult.Error(
            message = if (e is HttpException) e.message else "网络连接异常，请检查后重试",
            code = if (e is HttpException) e.code() else -1,
            exception = Exception(e),
        )
    )
}
