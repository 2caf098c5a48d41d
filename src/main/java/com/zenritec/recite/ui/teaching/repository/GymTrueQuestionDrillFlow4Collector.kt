/*
 * Wraps a downstream collector so each result an upstream flow emits passes one status check
 * before reaching it.
 */
package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards results downstream, replacing a successful response whose status is not OK with an error.
 */
fun <T> gymTrueQuestionDrillFlow4Collector(downstream: FlowCollector<NetWorkResult<T>>): FlowCollector<NetWorkResult<T>> =
    object : FlowCollector<NetWorkResult<T>> {
        override suspend fun emit(value: NetWorkResult<T>) {
            // Results without data skip the check and are forwarded unchanged below.
            if (value.hasData()) {
                val data = value.getOrNull()
                if (data is ApiResponse<*> && !data.isStatusOK()) {
                    val code = data.code
                    val msg = data.msg
                    downstream.emit(NetWorkResult.Error(message = msg, code = code))
                    // Returning here keeps the original success from also being emitted, so
                    // downstream receives exactly one result per upstream value.
                    return
                }
            }
            downstream.emit(value)
        }
    }
