/*
 * Wraps a downstream collector. A success whose data is an ApiResponse with a non-OK status
 * reaches it as a NetWorkResult.Error, built from that response's message and code. All other
 * values are forwarded unchanged, including loading, errors and other data types.
 */
package com.zenritec.recite.ui.tabmain.viewmodel

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import kotlinx.coroutines.flow.FlowCollector

class CheckShowTeenModelCollector<T>(
    val flow: FlowCollector<NetWorkResult<T>>
) : FlowCollector<NetWorkResult<T>> {
    override suspend fun emit(value: NetWorkResult<T>) {
        if (value.hasData()) {
            val data = value.getOrNull()
            if (data is ApiResponse<*>) {
                val apiResponse = data
                // The return after the error means the original success is never also emitted for
                // a non-OK status.
                if (!apiResponse.isStatusOK()) {
                    flow.emit(
                        NetWorkResult.Error(
                            message = apiResponse.getMsg(),
                            code = apiResponse.getCode()
                        )
                    )
                    return
                }
                flow.emit(value)
            } else {
                flow.emit(value)
            }
        } else {
            flow.emit(value)
        }
    }
}
