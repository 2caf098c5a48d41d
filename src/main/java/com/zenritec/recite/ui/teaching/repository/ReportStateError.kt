/*
 * Emits any failure to the receiver as a NetWorkResult.Error, so a failure reaches the collector
 * as an Error value.
 */
package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import com.zenritec.recite.net.bean.primary.LearnReportData
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

/**
 * 错误处理
 * @param e Throwable
 */
suspend fun FlowCollector<NetWorkResult<out ApiResponse<LearnReportData>>>.reportStateError(
    e: Throwable
) {
    val exception = Exception(e)

    // An HttpException contributes its HTTP status code. Any other throwable gets -1 and the fixed
    // connection message.
    val code = if (e is HttpException) e.code() else -1
    val msg = if (e is HttpException) e.message else "网络连接异常，请检查后重试"
    val error = NetWorkResult.Error(NetWorkResult.Error.ErrorReason.UnknownReason, msg, null, code, exception)
    emit(error)
}
