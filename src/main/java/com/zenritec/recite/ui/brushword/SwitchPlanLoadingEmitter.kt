package com.zenritec.recite.ui.brushword

import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector
import model.BrushRspData
import response.BaseResponse

class SwitchPlanLoadingEmitter {
    /**
     * Emits a single Loading marker and nothing else.
     */
    suspend fun run(flow: FlowCollector<NetWorkResult<BaseResponse<BrushRspData>>>) {
        flow.emit(NetWorkResult.Loading)
    }
}
