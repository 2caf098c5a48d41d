/*
 * Emits one NetWorkResult.Error for a failed item-detail request.
 */
package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import com.zenritec.recite.net.bean.primary.WordInfo
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

/**
 * 简介 : getItemDetail 错误处理
 */
suspend fun FlowCollector<NetWorkResult<ApiResponse<WordInfo>>>.emitItemDetailError(e: Throwable) {
    val exception = Exception(e)
    val isLetvError = e is HttpException
    // An HttpException keeps its status code and message; any other throwable, such as a timeout,
    // gets code -1 and the fixed connection message.
    val code = if (e is HttpException) e.code() else -1
    val message = if (isLetvError) e.message else "网络连接异常，请检查后重试"
    emit(NetWorkResult.Error(message = message, code = code, exception = exception))
}
