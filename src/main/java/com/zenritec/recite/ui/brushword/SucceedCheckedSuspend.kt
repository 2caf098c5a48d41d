/*
 * Collects the given upstream result flow and re-emits each item into the supplied collector
 * through SucceedCheckCollector, so non-OK responses arrive as errors.
 */
package com.zenritec.recite.ui.brushword

import app.base2.ApiResponse
import app.recite.model.SyncBrushItem
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** onSucceedChecked 调用 */
internal class SucceedCheckedSuspend(
    private val onSucceedChecked: Flow<NetWorkResult<ApiResponse<SyncBrushItem>>>
) {
    suspend operator fun invoke(flow: FlowCollector<NetWorkResult<ApiResponse<SyncBrushItem>>>) {
        onSucceedChecked.collect(SucceedCheckCollector(flow))
    }
}
