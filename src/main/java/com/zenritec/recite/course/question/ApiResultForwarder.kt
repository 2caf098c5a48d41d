/*
 * Sits between a flow of network results and a downstream collector. When a result has data that
 * is an ApiResponse with a non-OK status, it becomes a NetWorkResult.Error carrying that
 * response's code and msg. Every other result is forwarded unchanged.
 */
package com.zenritec.recite.course.question

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import kotlinx.coroutines.flow.FlowCollector

/**
 * API 响应结果转发器
 * 用于处理 API 错误响应的自动转换
 */
class ApiResultForwarder<T>(
    private val collector: FlowCollector<NetWorkResult<out T>>
) : FlowCollector<NetWorkResult<out T>> {
    override suspend fun emit(value: NetWorkResult<out T>) {
        if (value.hasData()) {
            val data = value.getOrNull()
            if (data is ApiResponse<*>) {
                // 检查 API 响应是否失败，如果失败则转换为错误
                if (!data.isStatusOK()) {
                    val code = data.code
                    val message = data.msg
                    collector.emit(NetWorkResult.Error(message = message, code = code))
                    // Returning here stops the failed response itself from also reaching the
                    // collector.
                    return
                }
            }
        }
        collector.emit(value)
    }
}
