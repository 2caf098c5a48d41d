/*
 * Lets a flow builder re-emit another flow's results through CheckedResultCollector, so non-OK
 * responses come out as errors.
 */
package com.zenritec.recite.ui.brushword

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import app.recite.model.SyncBrushItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收集 upstream 并发送到当前 collector，状态码非成功的响应转为 Error 后再发送。
 */
suspend fun FlowCollector<NetWorkResult<out ApiResponse<SyncBrushItem>>>.collectSucceeded(upstream: Flow<NetWorkResult<out ApiResponse<SyncBrushItem>>>){
    // Every upstream value is checked and then emitted into this collector.
    upstream.collect(CheckedResultCollector(downstream = this))
}
