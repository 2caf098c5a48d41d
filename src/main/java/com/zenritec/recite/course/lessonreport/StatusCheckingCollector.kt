/*
 * Wraps a flow collector so that each result passes through a status check before it reaches the
 * wrapped collector, one output per input and in the same order.
 */
package com.zenritec.recite.course.lessonreport

import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData

import app.base2.ApiResponse

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards results downstream, turning successful responses whose status is not OK into errors.
 */
internal class StatusCheckingCollector<T>(private val downstream: FlowCollector<NetWorkResult<T>>) : FlowCollector<NetWorkResult<T>> {
    override suspend fun emit(value: NetWorkResult<T>) {
        // Results without data have no status to inspect, so they go straight through.
        if (!value.hasData()) {
            downstream.emit(value)
            return
        }
        val data = value.getOrNull()
        if (data is ApiResponse<*>) {
            if (data.isStatusOK()) {
                downstream.emit(value)
            } else {
                // The error keeps the response's own code and msg, so a response with code 401
                // arrives downstream as Error(code = 401).
                val code = data.code
                val msg = data.msg
                // The cast is needed because the Error is built without the element type T.
                @Suppress("UNCHECKED_CAST")
                downstream.emit(NetWorkResult.Error(code = code, message = msg) as NetWorkResult<T>)
            }
        } else {
            // Data that is not an ApiResponse has no status to check.
            downstream.emit(value)
        }
    }
}
