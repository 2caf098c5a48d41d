/*
 * Wraps a downstream collector and forwards each result, replacing any result whose data is an
 * ApiResponse failing isStatusOK() with a NetWorkResult.Error.
 */
package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import kotlinx.coroutines.flow.FlowCollector

class GetBookDetailCollector<T>(
    private val downstream: FlowCollector<NetWorkResult<T>>,
) : FlowCollector<NetWorkResult<T>> {
    override suspend fun emit(value: NetWorkResult<T>) {
        if (value.hasData) {
            val data = value.getOrNull();
            // Non-ApiResponse data has no status to check, so it passes through unchanged.
            if (data is ApiResponse<*>) {
                val isOk = data.isStatusOK()
                if (isOk) {
                    downstream.emit(value)
                } else {
                    // No cause is set here; the Error carries only the response's code and msg.
                    downstream.emit(
                        NetWorkResult.Error(
                            code = data.code,
                            message = data.msg
                        )
                    )
                }
            } else {
                downstream.emit(value)
            }
        } else {
            // Results for which hasData is false are forwarded untouched.
            downstream.emit(value)
        }
    }
}
