/*
 * Forwards each result to the downstream collector. A value that hasData() and holds an
 * ApiResponse failing isStatusOK() is replaced with an Error built from that response's msg and
 * code.
 */
package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import kotlinx.coroutines.flow.FlowCollector

    /**
     * 收集器类，检查成功结果的业务状态，失败时转为错误后发往下游。
     * @param T 请求结果的类型。
     * @param downstream 下游流的收集器。
     */
    internal class ReportStudyResultCollector<T>(
        private val downstream: FlowCollector<NetWorkResult<T>>
    ) : FlowCollector<NetWorkResult<T>> {
        override suspend fun emit(value: NetWorkResult<T>) {
            // Results without data, and data that is not an ApiResponse, pass through unchanged.
            if (value.hasData()) {
                //请求成功但业务状态失败时，转为错误
                if (value.getOrNull() is ApiResponse<*> && !(value.getOrNull() as? ApiResponse<*>)!!.isStatusOK()) {
                    // The new Error has no cause, so the original response object is not forwarded
                    // downstream.
                    val newValue = NetWorkResult.Error(message = (value.getOrNull() as? ApiResponse<*>)!!.msg, code = (value.getOrNull() as? ApiResponse<*>)!!.code)
                    downstream.emit(newValue)
                } else {
                    downstream.emit(value)
                }
            } else {
                downstream.emit(value)
            }
        }
    }
