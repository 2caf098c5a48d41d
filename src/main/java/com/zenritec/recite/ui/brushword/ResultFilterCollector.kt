/*
 * Sits between a flow and a downstream collector and forwards exactly one value for each value it
 * receives.
 */
package com.zenritec.recite.ui.brushword

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import kotlinx.coroutines.flow.FlowCollector

// Turns a successful result whose response body reports a failed status into an error.
internal class ResultFilterCollector<T>(
    private val collector: FlowCollector<NetWorkResult<T>>
) : FlowCollector<NetWorkResult<T>> {

    override suspend fun emit(value: NetWorkResult<T>) {
        val data = if (value.hasData) value.getOrNull() else null
        // Only values carrying data are checked, so Loading and existing errors pass through
        // unchanged; a body with isStatusOK false becomes an Error with its msg and code.
        if (data is ApiResponse<*> && !data.isStatusOK) {
            collector.emit(NetWorkResult.Error(message = data.msg, code = data.code))
        } else {
            collector.emit(value)
        }
    }
}
