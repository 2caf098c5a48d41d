/*
 * Wraps a downstream collector, and collectSucceeded places it between the upstream flow and that
 * collector.
 */
package com.zenritec.recite.ui.wordcard.vm

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import kotlinx.coroutines.flow.FlowCollector

// Passes results on, turning responses whose status is not OK into errors.
class HotListStatusFilter<T>(private val downstream: FlowCollector<NetWorkResult<T>>) :
    FlowCollector<NetWorkResult<T>> {
    override suspend fun emit(value: NetWorkResult<T>) {
        // Results for which hasData() is false pass through untouched.
        if (value.hasData()) {
            val response = value.getOrNull()
            // Only ApiResponse payloads have a status to check; any other payload is forwarded as
            // is.
            if (response is ApiResponse<*>) {
                if (!response.isStatusOK()) {
                    // The Error keeps the response's code and msg, and the original Success never
                    // reaches downstream.
                    val errResult = NetWorkResult.Error(code = response.code, message = response.msg)
                    downstream.emit(errResult)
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
