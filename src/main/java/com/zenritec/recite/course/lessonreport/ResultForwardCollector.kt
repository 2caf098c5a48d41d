/*
 * Wraps a downstream collector and passes every result through unchanged, except a result carrying
 * an ApiResponse whose status is not OK, which is turned into an error.
 */
package com.zenritec.recite.course.lessonreport

import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import app.base2.ApiResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ResultForwardCollector<T>(
    private val flow: FlowCollector<NetWorkResult<T>>
) : FlowCollector<NetWorkResult<T>> {
    override suspend fun emit(result: NetWorkResult<T>) {
        if (result.hasData()) {
            val data = result.getOrNull()
            if (data is ApiResponse<*>) {
                val isStatusOk = data.isStatusOK
                if (!isStatusOk) {
                    // The error keeps the server's msg and code but has no cause, and the original
                    // result is dropped rather than forwarded.
                    flow.emit(
                        NetWorkResult.Error(
                            message  = data.msg,
                            code = data.code
                        )
                    )
                    return
                }
            }
        }

        flow.emit(result)
    }
}
