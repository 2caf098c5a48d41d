/*
 * Checks each result before passing it to the wrapped downstream collector: an ApiResponse payload
 * whose status is not OK is turned into an Error, and anything else is forwarded unchanged.
 */
package com.zenritec.recite.ui.wordcard.vm

import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import app.base2.ApiResponse
import kotlinx.coroutines.flow.FlowCollector

class CheckedFlowCollector<T>(private val downstream: FlowCollector<NetWorkResult<T>>) : FlowCollector<NetWorkResult<T>> {
    override suspend fun emit(value: NetWorkResult<T>) {
        if (value.hasData()) {
            val data = value.getOrNull()
            if (data is ApiResponse<*>) {
                // 业务状态不正常时转为错误结果
                if (!data.isStatusOK()) {
                    // The return keeps the original value from also being forwarded; the Error
                    // carries msg and code but no cause.
                    return downstream.emit(
                        NetWorkResult.Error(
                            message = data.msg,
                            code = data.code
                        )
                    )
                }
            }
        }
        downstream.emit(value)
    }
}
