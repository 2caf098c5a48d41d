/*
 * Emits one NetWorkResult.Error for a failed exercise-summary request.
 */
package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import com.zenritec.recite.net.bean.primary.PracticeRoomHomeResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

/**
 * 简介 : getExerciseSummary 错误处理
 */
suspend fun FlowCollector<NetWorkResult<ApiResponse<PracticeRoomHomeResponse>>>.emitExerciseSummaryError(e: Throwable) {
    // The original throwable is kept as the cause, so the Error always carries an Exception.
    val exception = Exception(e)
    val isLetvError = e is HttpException
    // An HttpException keeps its status code and message, so a 404 gives code 404; any other
    // throwable gives code -1 and the fixed connection message.
    val code = if (e is HttpException) e.code() else -1
    val message = if (isLetvError) e.message else "网络连接异常，请检查后重试"
    emit(NetWorkResult.Error(message = message, code = code, exception = exception))
}
