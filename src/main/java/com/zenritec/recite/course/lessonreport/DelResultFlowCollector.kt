/*
 * Wraps a downstream collector and checks each result before passing it on. A result that has data
 * and carries an ApiResponse whose isStatusOK is false is turned into a NetWorkResult.Error with
 * that response's code and msg. Any other value goes on unchanged.
 */
package com.zenritec.recite.course.lessonreport

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import kotlinx.coroutines.flow.FlowCollector

/**
 * 处理删除的返回值
 */
class DelResultFlowCollector<T>(
    private val downstream: FlowCollector<NetWorkResult<T>>
) : FlowCollector<NetWorkResult<T>> {
    override suspend fun emit(value: NetWorkResult<T>) {
        if (value.hasData()) {
            value.getOrNull()?.also {
                if (it is ApiResponse<*>) {
                    if (!it.isStatusOK()) {
                        downstream.emit(NetWorkResult.Error(code = it.code, message = it.msg))
                        return
                    }
                    // A successful ApiResponse is passed on as the original result, still wrapped,
                    // not unwrapped.
                    downstream.emit(value)
                    return
                }
            }
        }
        // Reached when the result has no data or its payload is not an ApiResponse.
        downstream.emit(value)
    }
}
