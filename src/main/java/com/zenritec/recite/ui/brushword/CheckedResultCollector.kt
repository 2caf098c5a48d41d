/*
 * Forwards network results to a downstream collector and checks the status of successful results
 * whose payload is an ApiResponse. Those with a non-OK status are replaced by an Error carrying
 * the response's msg and code, and every other value passes through unchanged.
 */
package com.zenritec.recite.ui.brushword

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import kotlinx.coroutines.flow.FlowCollector

class CheckedResultCollector<T>(
    private val downstream: FlowCollector<NetWorkResult<out T>>,
) : FlowCollector<NetWorkResult<out T>> {
    override suspend fun emit(value: NetWorkResult<out T>) {
        if (value.hasData) {
            val data = value.getOrNull()
            if (data is ApiResponse<*>) {
                // A failed status replaces the original value, so downstream never receives that
                // Success.
                if (!data.isStatusOK) {
                    downstream.emit(NetWorkResult.Error(message = data.msg, code = data.code))
                    return
                }
                downstream.emit(value)
                return
            }
            downstream.emit(value)
            return
        }
        downstream.emit(value)
    }
}
