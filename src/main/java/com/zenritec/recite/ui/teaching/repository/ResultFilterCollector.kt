/*
 * Sits between a flow and its downstream collector, and replaces any result whose ApiResponse
 * payload is not status-OK with an Error.
 */
package com.zenritec.recite.ui.teaching.repository

import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import app.base2.ApiResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * 简介 : 通用 flow emit 包装器，在下游 FlowCollector 之前插入状态码检查。
 *        对所有返回 ApiResponse<T> 的接口统一检查 code，非 OK 时转为 Error。
 */
internal class ResultFilterCollector<T>(
    private val downstream: FlowCollector<NetWorkResult<T>>
) : FlowCollector<NetWorkResult<T>> {

    override suspend fun emit(value: NetWorkResult<T>) {
        // Results without data, or with data that is not an ApiResponse, pass through unchanged.
        if (value.hasData() && value.getOrNull() is ApiResponse<*>) {
            val resp = value.getOrNull() as ApiResponse<*>
            if (!resp.isStatusOK()) {
                // The Error is built from only the response's msg and code, with no exception
                // attached.
                downstream.emit(NetWorkResult.Error(message = resp.msg, code = resp.code))
                // Returning here drops the original result, so downstream sees only the Error.
                return
            }
        }
        downstream.emit(value)
    }
}
