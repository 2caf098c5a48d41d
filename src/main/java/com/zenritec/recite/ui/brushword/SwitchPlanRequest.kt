package com.zenritec.recite.ui.brushword

import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector
import model.BrushRspData
import app.book.BrushSwitchRequest
import response.BaseResponse

class SwitchPlanRequest(
    private val model: SpeedBrushWordEntranceViewModel,
    private val listType: Int,
    private val listId: Long,
) {
    suspend fun run(flow: FlowCollector<NetWorkResult<BaseResponse<BrushRspData>>>) {
        // Any exception from switchBrush propagates to the caller; a returned response is wrapped
        // as Success whatever its status.
        val responseSwitchBrush = model.service.switchBrush(
            BrushSwitchRequest(listType, listId)
        )
        flow.emit(NetWorkResult.Success(responseSwitchBrush))
    }
}
