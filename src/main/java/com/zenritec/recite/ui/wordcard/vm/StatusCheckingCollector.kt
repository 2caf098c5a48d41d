/*
 * Checks each result before it reaches the downstream collector. One whose data is an ApiResponse
 * with a failing status arrives as an Error built from that response's msg and code. Anything else
 * is forwarded exactly as it came.
 */
package com.zenritec.recite.ui.wordcard.vm

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import kotlinx.coroutines.flow.FlowCollector

/**
 * 状态检查包装器
 * 检查ApiResponse状态，状态异常时转换为Error
 */
class StatusCheckingCollector<T>(
    private val downstream: FlowCollector<NetWorkResult<T>>
) : FlowCollector<NetWorkResult<T>> {
    override suspend fun emit(value: NetWorkResult<T>) {
        // 提取data字段中的ApiResponse
        if (value.hasData()) {
            val data = value.getOrNull()
            if (data is ApiResponse<*>) {
                if (!data.isStatusOK()) {
                    // 状态异常，转换为Error
                    downstream.emit(
                        NetWorkResult.Error(
                            message = data.msg ,
                            code = data.getCode()
                        )
                    )
                    // Without this return, the failing response would also be emitted a second
                    // time as the original value.
                    return
                }
            }
        }
        // 状态正常或非ApiResponse，正常传递
        downstream.emit(value)
    }
}
