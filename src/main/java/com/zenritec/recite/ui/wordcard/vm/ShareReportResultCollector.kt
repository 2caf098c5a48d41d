/*
 * Wraps a downstream collector. A result whose data is an ApiResponse with a non-OK status is
 * replaced by a NetWorkResult.Error carrying that code and msg. Every other result passes through
 * unchanged.
 */
package com.zenritec.recite.ui.wordcard.vm

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import kotlinx.coroutines.flow.FlowCollector

/**
 * 对分享上报结果进行业务校验的收集器，必要时会将无效的成功响应转换为错误事件。
 */
internal class ShareReportResultCollector<T>(
    private val downstream: FlowCollector<NetWorkResult<out T>>
) : FlowCollector<NetWorkResult<out T>> {

    /**
     * 透传底层结果，同时完成接口状态码校验。
     */
    override suspend fun emit(value: NetWorkResult<out T>) {
        if (value.hasData()) {
            val data = value.getOrNull()
            // Null data, or data that is not an ApiResponse, skips the status check and is
            // forwarded as is.
            if (data is ApiResponse<*> && !data.isStatusOK()) {
                downstream.emit(
                    NetWorkResult.Error(
                        code = data.code,
                        message = data.msg
                    )
                )
                // Returning here stops the original result from also reaching downstream.
                return
            }
        }
        downstream.emit(value)
    }
}
