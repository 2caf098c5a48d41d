/*
 * Turns a throwable from a review-info request into a NetWorkResult.Error and emits it to this
 * collector.
 */
package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import com.zenritec.recite.net.bean.primary.ReviewInfoResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

/**
 * 获取复习单元数据，错误处理
 */
internal suspend fun FlowCollector<NetWorkResult<ApiResponse<ReviewInfoResponse?>>>.emitReviewInfoError(e: Throwable) {
    val exception = Exception(e)
    val isHttpException = e is HttpException
    // HTTP failures keep their status code, and any other throwable gets -1.
    val code = if (isHttpException) (e as HttpException).code() else -1
    // Non-HTTP failures get a fixed network-error message instead of the throwable's own message.
    val msg = if (isHttpException) e.message else "网络连接异常，请检查后重试"

    emit(NetWorkResult.Error(
        message = msg,
        code = code,
        cause = exception
    ))
}
