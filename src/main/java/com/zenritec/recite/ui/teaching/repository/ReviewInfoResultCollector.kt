/*
 * Passes review-info results to a wrapped collector and converts any result whose ApiResponse
 * fails isStatusOK into an Error.
 */
package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import kotlinx.coroutines.flow.FlowCollector

/**
 * T is unconstrained, so the ApiResponse test is a runtime is-check against the star-projected
 * type.
 */
internal class ReviewInfoResultCollector<T>(
    private val collector: FlowCollector<NetWorkResult<T>>
) : FlowCollector<NetWorkResult<T>> {
    /**
     * Each call emits exactly one value downstream, and values without data or with
     * non-ApiResponse data pass through untouched.
     */
    override suspend fun emit(value: NetWorkResult<T>) {
        // 检查 NetWorkResult 的数据部分是否存在
        if (value.hasData()) {
            val data = value.getOrNull()
            // 检查 data 是否为 ApiResponse 类型，并进行判断
            if (data is ApiResponse<*>) {
                // A failing status yields an Error with data.msg and data.code but no cause, and
                // the original response is dropped.
                if (data.isStatusOK()) {
                    // 条件满足，正常放行
                    collector.emit(value)
                } else {
                    // 条件不满足，转换为错误状态
                    collector.emit(
                        NetWorkResult.Error(
                            message = data.msg,
                            code = data.code,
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
