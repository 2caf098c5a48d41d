/*
 * Wraps a downstream collector and forwards network results to it, but replaces a result whose
 * payload is an ApiResponse failing isStatusOK with a NetWorkResult.Error that carries that
 * response's msg and code.
 */
package com.zenritec.recite.course.question

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import kotlinx.coroutines.flow.FlowCollector

internal class QuestionResponseEmitter<T>(private val collector: FlowCollector<NetWorkResult<T>>) : FlowCollector<NetWorkResult<T>> {
    override suspend fun emit(value: NetWorkResult<T>) {
        // Results for which hasData is false pass through unchanged.
        if (value.hasData) {
            val resp = value.getOrNull
            if (resp is ApiResponse<*>) {
                if (resp.isStatusOK()) {
                    collector.emit(value)
                } else {
                    // The error keeps no exception, only the server-supplied message and code.
                    collector.emit(
                        NetWorkResult.Error(
                            message = resp.msg,
                            code = resp.code
                        )
                    )
                }
            } else {
                // Payloads that are not ApiResponse have no status to check, so they are forwarded
                // as is.
                collector.emit(value)
            }
        } else {
            collector.emit(value)
        }
    }
}
