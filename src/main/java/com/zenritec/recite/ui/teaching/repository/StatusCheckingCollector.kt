/*
 * Wraps a downstream collector and rewrites results whose data is an ApiResponse with a non-OK
 * status into an Error carrying that response's msg and code; every other result is forwarded
 * unchanged.
 */
package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import kotlinx.coroutines.flow.FlowCollector

internal class StatusCheckingCollector<T>(
    private val downstream: FlowCollector<NetWorkResult<T>>
) : FlowCollector<NetWorkResult<T>> {
    override suspend fun emit(result: NetWorkResult<T>) {
        if (result.hasData()) {
            val data = result.getOrNull()
            if (data is ApiResponse<*> && !data.isStatusOK()) {
                // 构造错误结果，传递 code 与 msg
                val errResult = NetWorkResult.Error(
                    message = data.msg,
                    code = data.code
                )
                downstream.emit(errResult)
                // Returning here keeps the original result from also being emitted after the
                // error.
                return
            }
        }
        downstream.emit(result)
    }
}
