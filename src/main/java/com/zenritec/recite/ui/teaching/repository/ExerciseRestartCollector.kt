/*
 * Wraps a downstream collector and rewrites each network result before passing it on. A result
 * carrying an ApiResponse whose status check fails becomes an Error built from that response's msg
 * and code, and every other result is forwarded unchanged.
 */
package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import kotlinx.coroutines.flow.FlowCollector

class ExerciseRestartCollector<T>(val downstream: FlowCollector<NetWorkResult<T>>) :
    FlowCollector<NetWorkResult<T>> {

    override suspend fun emit(value: NetWorkResult<T>) {
        if (value.hasData) {
            val data = value.getOrNull()
            // 接口响应状态异常时转为错误结果
            if (data is ApiResponse<*>) {
                if (!data.isStatusOK()) {
                    downstream.emit(
                        NetWorkResult.Error(
                            message = data.msg, code = data.code
                        )
                    )
                } else {
                    downstream.emit(value)
                }
            } else {
                // Payloads that are not an ApiResponse have no status to check, so they pass
                // through.
                downstream.emit(value)
            }
        } else {
            // Results without data are forwarded as received.
            downstream.emit(value)
        }
    }
}
