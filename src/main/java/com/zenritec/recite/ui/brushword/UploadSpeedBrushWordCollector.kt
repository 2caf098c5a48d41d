/*
 * Wraps a downstream collector so that a result whose data is an ApiResponse reporting a failed
 * status is passed on as an Error, not as a success.
 */
package com.zenritec.recite.ui.brushword

import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import app.base2.ApiResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * 上传刷词FlowCollector代理
 *
 */

class UploadSpeedBrushWordCollector<T>(
    private val downstream: FlowCollector<NetWorkResult<T>>
) : FlowCollector<NetWorkResult<T>> {

    override suspend fun emit(value: NetWorkResult<T>) {
        // 只当真正有数据时才进行拦截
        if (value.hasData) {
            val data = value.getOrNull()

            // Example: a response whose isStatusOK() is false is replaced by an Error carrying
            // that response's msg and code.
            if (data is ApiResponse<*> && !data.isStatusOK()) {
                downstream.emit(
                    NetWorkResult.Error(message = data.msg, code = data.code)
                )
                return
            }
        }

        downstream.emit(value)
    }
}
