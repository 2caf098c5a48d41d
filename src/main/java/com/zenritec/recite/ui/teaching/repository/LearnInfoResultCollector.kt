/*
 * Wraps a downstream collector and forwards each upstream NetWorkResult to it, except that a
 * result holding an ApiResponse that fails isStatusOK is replaced by an Error built from its msg
 * and code.
 */
package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import kotlinx.coroutines.flow.FlowCollector

/**
 * 自定义一个内部收集器，用于处理 code 状态不正常的情况
 */
internal class LearnInfoResultCollector<T>(
    private val collector: FlowCollector<NetWorkResult<T>>
) : FlowCollector<NetWorkResult<T>> {
    /**
     * Each call emits exactly one value downstream, and results without data or with
     * non-ApiResponse data pass through unchanged.
     */
    override suspend fun emit(value: NetWorkResult<T>) {
        // 检查 NetWorkResult 的数据部分是否存在
        if (value.hasData()) {
            val data = value.getOrNull()
            // 检查 data 是否为 ApiResponse 类型，并进行判断
            if (data is ApiResponse<*>) {
                // The replacement Error has no cause, unlike the ones from emitLearnInfoError, and
                // the original response is dropped.
                if (data.isStatusOK()) {
                    // 条件满足，正常放行
                    collector.emit(value)
                } else {
                    // 条件不满足，转换为错误状态
                    collector.emit(
                        NetWorkResult.Error(
                            message = data.msg,
                            code = data.code
                        )
                    )
                }
            } else {
                // data不是ApiResponse，直接放行
                collector.emit(value)
            }
        } else {
            // result没有数据，直接放行
            collector.emit(value)
        }
    }
}
