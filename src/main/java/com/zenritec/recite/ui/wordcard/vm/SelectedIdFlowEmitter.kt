/*
 * Sits between a source and a downstream collector and screens each result. When a result carries
 * an ApiResponse whose isStatusOK is false, it emits a NetWorkResult.Error with that code and msg
 * instead. Results without data, other payload types and accepted responses go through as they
 * are.
 */
package com.zenritec.recite.ui.wordcard.vm

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import kotlinx.coroutines.flow.FlowCollector

class SelectedIdFlowEmitter<T>(
    private val downstream: FlowCollector<NetWorkResult<T>>,
) : FlowCollector<NetWorkResult<T>> {

    override suspend fun emit(value: NetWorkResult<T>) {
        if (value.hasData()) {
            val data = value.getOrNull()
            if (data is ApiResponse<*>) {
                if (!data.isStatusOK()) {
                    // The replacement error carries only the server code and message, without an
                    // exception object.
                    downstream.emit(
                        NetWorkResult.Error(
                            code = data.code,
                            message = data.msg,
                        ),
                    )
                } else {
                    downstream.emit(value)
                }
            } else {
                downstream.emit(value)
            }
        } else {
            downstream.emit(value)
        }
    }
}
