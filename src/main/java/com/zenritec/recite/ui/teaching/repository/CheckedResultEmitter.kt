/*
 * Turns a result whose payload is an ApiResponse reporting a non-OK status into an Error carrying
 * that response's msg and code; any other result passes through unchanged.
 */
package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import kotlinx.coroutines.flow.FlowCollector

/**
 * 通用结果收集(由 getStatistics / getRecommendWords 调用):
 * 对 ApiResponse 做状态码判断,非成功转错误,否则原样 emit。
 */
internal suspend fun <T> FlowCollector<NetWorkResult<T>>.emitChecked(result: NetWorkResult<T>) {
    if (result.hasData()) {
        when (val apiResponse = result.getOrNull()) {
            is ApiResponse<*> -> if (!apiResponse.isStatusOK()) {
                emit(
                    NetWorkResult.Error(
                        message = apiResponse.msg,
                        code = apiResponse.code,
                    )
                )
                // Returning here means each call emits exactly one value, because the Error
                // replaces the original result rather than following it.
                return
            }
        }
    }
    emit(result)
}
