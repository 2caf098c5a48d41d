/*
 * Wraps a downstream collector and checks each result before passing it on. A result with data
 * whose payload is an ApiResponse failing isStatusOK is replaced by a NetWorkResult.Error built
 * from that response's code and msg. Every other value is forwarded unchanged, including results
 * without data and payloads that are not an ApiResponse.
 */
package com.zenritec.recite.ui.wordcard.vm

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import kotlinx.coroutines.flow.FlowCollector

class FavoriteListFlowEmitter<T>(
    private val downstream: FlowCollector<NetWorkResult<T>>,
) : FlowCollector<NetWorkResult<T>> {

    override suspend fun emit(value: NetWorkResult<T>) {
        if (value.hasData()) {
            val data = value.getOrNull()
            if (data is ApiResponse<*>) {
                if (!data.isStatusOK()) {
                    // The error built here has no exception, only the server's code and message,
                    // so downstream cannot tell it apart from a transport failure by exception
                    // alone.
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
