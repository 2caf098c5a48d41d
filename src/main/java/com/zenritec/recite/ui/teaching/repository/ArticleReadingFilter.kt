/*
 * Sits between a flow and its downstream collector and forwards every result unchanged, with one
 * exception. A result holding an ApiResponse whose isStatusOK() is false is replaced by a
 * NetWorkResult.Error built from the response's code and msg.
 */
package com.zenritec.recite.ui.teaching.repository

import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import app.base2.ApiResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ArticleReadingFilter<T>(
    private val downstream: FlowCollector<NetWorkResult<T>>
) : FlowCollector<NetWorkResult<T>> {
    
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(result: NetWorkResult<T>) {
        // Only results for which hasData() is true can carry a response to inspect.
        if (result.hasData()) {
            val data = result.getOrNull()
            // The star projection lets this check work for any T.
            if (data is ApiResponse<*>) {
                if (!data.isStatusOK()) {
                    // 业务错误，发射错误结果
                    val errorResult = NetWorkResult.Error(
                        code = data.code,
                        message = data.msg
                    )
                    // The Error holds no payload, so the unchecked cast to the downstream type is
                    // safe to make. The return stops the failed response from also being emitted.
                    downstream.emit(errorResult as NetWorkResult<T>)
                    return
                }
                // 业务成功，发射数据
                downstream.emit(result)
            } else {
                // 非ApiResponse类型，直接发射
                downstream.emit(result)
            }
        } else {
            // 没有数据的结果，直接发射
            downstream.emit(result)
        }
    }
}
