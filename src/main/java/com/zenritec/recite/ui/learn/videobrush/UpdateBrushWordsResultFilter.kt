/*
 * A pass-through collector that checks only results carrying data. If the payload is an
 * ApiResponse whose status is not OK, it forwards an Error built from that response's msg and code
 * instead.
 */
package com.zenritec.recite.ui.learn.videobrush

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateBrushWordsResultFilter<T>(
    private val collector: FlowCollector<NetWorkResult<out T>>,
) : FlowCollector<NetWorkResult<out T>> {

    // A response whose status is not OK is passed on as an error; anything else unchanged.
    override suspend fun emit(value: NetWorkResult<out T>) {
        if (value.hasData()) {
            val response = value.getOrNull()
            if (response is ApiResponse<*>) {
                if (!response.isStatusOK) {
                    // The error built here carries no exception, only the server message and code.
                    collector.emit(
                        NetWorkResult.Error(
                            message = response.msg,
                            code = response.code
                        )
                    )
                    // Returning here stops the original result from also being forwarded.
                    return
                }
            }
        }
        collector.emit(value)
    }
}
