/*
 * Sits between a result flow and a downstream collector and emits exactly one value downstream for
 * each value it receives. It rewrites a result whose data is an ApiResponse with a non-OK status
 * into a NetWorkResult.Error. Values without data, and data of other types, pass through
 * unchanged.
 */
package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import kotlinx.coroutines.flow.FlowCollector

/**
 * 过滤器，用于对数据进一步处理
 * @param downstream FlowCollector<NetWorkResult<out T>>
 */
class ReportStateResultFilter<T>(
    private val downstream: FlowCollector<NetWorkResult<out T>>
) : FlowCollector<NetWorkResult<out T>> {

    override suspend fun emit(value: NetWorkResult<out T>) {
        if (value.hasData()) {
            val data = value.getOrNull()
            when (data) {
                is ApiResponse<*> -> {
                    // Example: a response with isStatusOK false becomes an Error carrying that
                    // response's msg and code, with UnknownReason and a null third argument.
                    if (data.isStatusOK) {
                        downstream.emit(value)
                    } else {
                        val error = NetWorkResult.Error(
                            NetWorkResult.Error.ErrorReason.UnknownReason,
                            data.msg,
                            null,
                            data.code
                        )
                        downstream.emit(error)
                    }
                }
                else -> {
                    downstream.emit(value)
                }
            }
        } else {
            downstream.emit(value)
        }
    }

}
