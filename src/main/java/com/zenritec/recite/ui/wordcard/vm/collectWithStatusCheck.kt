/*
 * Collects the given flow into the receiver through a StatusCheckingCollector, so the receiver
 * only gets status-checked results. It suspends until the flow completes.
 */
package com.zenritec.recite.ui.wordcard.vm

import app.base2.ApiResponse
import app.base2.BaseModel
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 网络请求封装（带状态检查）
 * 检查ApiResponse状态，状态异常时转换为Error
 */
suspend fun FlowCollector<NetWorkResult<ApiResponse<BaseModel>>>.collectWithStatusCheck(
    flow: Flow<NetWorkResult<ApiResponse<BaseModel>>>
) {
    flow.collect(StatusCheckingCollector(this))
}
