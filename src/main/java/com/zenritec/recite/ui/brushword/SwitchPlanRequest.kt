/*
 * Calls switchProgress on the view model's brushApi with the list type and id, then emits the
 * whole response as Success.
 */
package com.zenritec.recite.ui.brushword

import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector
import app.recite.model.SyncBrushItem
import app.book.BrushSwitchRequest
import app.base2.ApiResponse

class SwitchPlanRequest(
    private val model: SpeedBrushWordEntranceViewModel,
    private val listType: Int,
    private val listId: Long,
) {
    suspend fun run(flow: FlowCollector<NetWorkResult<ApiResponse<SyncBrushItem>>>) {
        val responseSwitchBrush = model.brushApi.switchProgress(
            BrushSwitchRequest(listType, listId)
        )
        // Success only means the call returned. The body's status is not checked here, and an
        // exception from the call propagates out of run.
        flow.emit(NetWorkResult.Success(responseSwitchBrush))
    }
}
