/*
 * Emits the shared Loading object into the given result flow, with no data or error attached.
 */
package com.zenritec.recite.ui.brushword

import app.base2.ApiResponse
import app.recite.model.SyncBrushItem
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

/** 传给 flow 的 Loading 发射 */
internal class EmitLoadingSuspend() {
    suspend operator fun invoke(flow: FlowCollector<NetWorkResult<ApiResponse<SyncBrushItem>>>) {
        flow.emit(NetWorkResult.Loading)
    }
}
