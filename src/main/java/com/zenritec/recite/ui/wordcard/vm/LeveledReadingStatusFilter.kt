/*
 * Converts a Success whose ApiResponse reports a non-OK business status into an Error carrying the
 * response's code and message. All other results pass through unchanged.
 */
package com.zenritec.recite.ui.wordcard.vm

import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.net.kt.result.getOrNull
import app.base2.ApiResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * 状态过滤器，检查成功响应中的业务状态
 */
internal class LeveledReadingStatusFilter<T>(
    private val downstream: FlowCollector<NetWorkResult<T>>,
) : FlowCollector<NetWorkResult<T>> {
    override suspend fun emit(result: NetWorkResult<T>) {
        if (result.hasData()) {
            val data = result.getOrNull()
            // 检查业务状态
            if (data is ApiResponse<*> && !data.isStatusOK) {
                downstream.emit(
                    NetWorkResult.Error(
                        code = data.code,
                        message = data.msg
                    )
                )
                return
            }
        }
        downstream.emit(result)
    }
}
