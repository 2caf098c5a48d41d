/*
 * Wraps a downstream collector and checks each result that carries data: an ApiResponse whose
 * status is not OK is replaced by an error result built from its code and message, and everything
 * else passes through unchanged.
 */
package com.zenritec.recite.course.question

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import kotlinx.coroutines.flow.FlowCollector

internal class DeleteResponseStatusCollector<T>(
    private val flow: FlowCollector<NetWorkResult<out T>>
) : FlowCollector<NetWorkResult<out T>> {
    override suspend fun emit(value: NetWorkResult<out T>) {
        if (value.hasData()) {
            val data = value.getOrNull()
            // A response whose status is not OK is turned into an error result
            if (data is ApiResponse<*> && !data.isStatusOK()) {
                flow.emit(
                    NetWorkResult.Error(
                        code = data.code,
                        message = data.msg
                    )
                )
                // Returning here keeps the rejected response from also being forwarded as a
                // success.
                return
            }
        }
        flow.emit(value)
    }
}
