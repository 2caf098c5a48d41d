/*
 * Forwards results to the wrapped collector, turning a successful result whose ApiResponse reports
 * a non-OK status into an Error. Wrap the outer flow's collector in it and collect the upstream
 * flow with it.
 */
package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import kotlinx.coroutines.flow.FlowCollector

/**
 * 检查数据是否有业务异常，如果有，需要发射一个网络异常结果
 */
internal class ReportGymCheckedCollector<T>(private val collector: FlowCollector<NetWorkResult<T>>) : FlowCollector<NetWorkResult<T>> {
    override suspend fun emit(value: NetWorkResult<T>) {
        // 如果是成功，需要检测数据是否正常
        when (value.hasData()) {
            true -> {
                val data = value.getOrNull()
                // For example, a non-OK response with msg m and code c becomes Error(message = m,
                // code = c); OK responses and other data go on as is.
                if (data is ApiResponse<*> && !data.isStatusOK()) {
                    // 业务异常，转为错误结果
                    collector.emit(NetWorkResult.Error(message = data.msg, code = data.code))
                } else {
                    collector.emit(value)
                }
            }
            // Results with no data are forwarded without inspection.
            false -> {
                collector.emit(value)
            }
        }
    }
}
