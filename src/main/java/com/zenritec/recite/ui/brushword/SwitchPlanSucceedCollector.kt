package com.zenritec.recite.ui.brushword

import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import model.BrushRspData
import response.BaseResponse

class SwitchPlanSucceedCollector(
    private val source: Flow<NetWorkResult<BaseResponse<BrushRspData>>>,
) {
    suspend fun run(flow: FlowCollector<NetWorkResult<BaseResponse<BrushRspData>>>) {
        // Each item from source passes through the status filter before reaching flow.
        source.collect(SwitchPlanStatusFilter(flow))
    }
}
