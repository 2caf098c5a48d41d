/*
 * Wraps a downstream collector and replaces any result whose data is an ApiResponse with a non-OK
 * status. The replacement is an Error carrying that response's message and code. Results without
 * data, or whose data is not an ApiResponse, pass through unchanged.
 */
package com.zenritec.recite.ui.wordcard.vm

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import kotlinx.coroutines.flow.FlowCollector

/**
 * 分级阅读状态检查收集器
 *
 * 状态异常时转换为 Error
 */
private class LeveledStatusCheckingCollector<T>(
    private val downstream: FlowCollector<NetWorkResult<T>>
) : FlowCollector<NetWorkResult<T>> {

    override suspend fun emit(result: NetWorkResult<T>) {
        if (result.hasData()) {
            val data = result.getOrNull()
            if (data is ApiResponse<*>) {
                if (!data.isStatusOK()) {
                    downstream.emit(
                        NetWorkResult.Error(
                            message = data.getMsg(),
                            code = data.getCode()
                        )
                    )
                    // Returning here keeps the original result from also reaching downstream.
                    return
                }
            }
        }
        downstream.emit(result)
    }
}
