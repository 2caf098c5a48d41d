/*
 * Sits between the unlock flow and its downstream collector. A result with ApiResponse data and a
 * non-OK status is turned into a NetWorkResult.Error built from that response's code and msg.
 */
package com.zenritec.recite.ui.wordcard.vm

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import kotlinx.coroutines.flow.FlowCollector

/**
 * 统一校验解锁接口返回结果的收集器，负责处理接口层成功但实际业务失败的情况并转发给下游。
 */
internal class UnlockAllResultCollector<T>(
    private val downstream: FlowCollector<NetWorkResult<out T>>
) : FlowCollector<NetWorkResult<out T>> {
    /**
     * 处理每次收到的结果：
     * - 若结果带有数据且数据类型为 [ApiResponse]，则检查业务状态码是否成功。
     * - 失败时将错误信息封装为 [NetWorkResult.Error] 并向下游传递。
     * - 其他情况直接透传原始事件。
     */
    override suspend fun emit(value: NetWorkResult<out T>) {
        if (value.hasData()) {
            val data = value.getOrNull()
            // The Error built here has no cause, unlike the errors built from exceptions.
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
        // Loading, Error, and OK responses all arrive downstream unchanged.
        downstream.emit(value)
    }
}
