/*
 * Collector wrapper that replaces any result carrying a non-OK ApiResponse with an Error built
 * from that response's code and msg. Everything else goes unchanged to the wrapped collector.
 */
package com.zenritec.recite.ui.brushword

import app.base2.ApiResponse
import app.recite.model.SyncBrushItem
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import kotlinx.coroutines.flow.FlowCollector

/**
 * 检查响应状态，状态不正常时改为发射错误结果
 */
internal class SucceedCheckCollector(
    private val flow: FlowCollector<NetWorkResult<ApiResponse<SyncBrushItem>>>
) : FlowCollector<NetWorkResult<ApiResponse<SyncBrushItem>>> {
    override suspend fun emit(value: NetWorkResult<ApiResponse<SyncBrushItem>>) {
        if (value.hasData()) {
            val data = value.getOrNull()
            if (data is ApiResponse<*>) {
                // This Error carries no cause, unlike the ones from EmitErrorSuspend; the return
                // keeps the original value from also being emitted.
                if (!data.isStatusOK) {
                    flow.emit(
                        NetWorkResult.Error(
                            code = (data as ApiResponse<*>).code,
                            message = (data as ApiResponse<*>).msg
                        )
                    )
                    return
                }
            }

            flow.emit(value)
        } else {
            flow.emit(value)
        }
    }
}
