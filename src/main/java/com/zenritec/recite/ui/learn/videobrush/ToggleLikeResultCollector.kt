/*
 * Collects one like or unlike result for a single item. Every value passes through handleError
 * first. Only a Success whose body data is true publishes the item paired with isCancelAction to
 * itemLikeResult.
 */
package com.zenritec.recite.ui.learn.videobrush

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.handleError
import com.zenritec.recite.utils.ToastHelper
import kotlinx.coroutines.flow.FlowCollector

/**
 * 作用：点赞/取消结果收集器
 */
internal class ToggleLikeResultCollector(
    private val model: VideoBrushWordViewModel,
    private val item: VideoBrushItem,
    private val isCancelAction: Boolean
) : FlowCollector<NetWorkResult<ApiResponse<Boolean>>> {
    override suspend fun emit(value: NetWorkResult<ApiResponse<Boolean>>) {
        value.handleError()
        when (value) {
            is NetWorkResult.Success -> {
                val body = value.data
                // A false flag shows the network toast instead. Loading and Error get no further
                // handling here.
                if (body.data) {
                    model.itemLikeResult.value = item to isCancelAction
                } else {
                    ToastHelper.showSafely("网络连接异常，请检查后重试")
                }
            }
            else -> {}
        }
    }
}
