package com.zenritec.recite.ui.brushword

import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector
import model.BrushRspData
import response.BaseResponse

/**
 * 同步响应收集器
 */
class SyncResponseCollector(
    private val model: SpeedBrushWordEntranceViewModel
) : FlowCollector<NetWorkResult<BaseResponse<BrushRspData>>> {

    private fun publishResult(response: NetWorkResult<BaseResponse<BrushRspData>>) {
        // Direct assignment, unlike postValue, requires emit to run on the main thread and
        // publishes synchronously.
        model.responseLiveData.value = response
    }

    override suspend fun emit(value: NetWorkResult<BaseResponse<BrushRspData>>) {
        publishResult(value)
    }
}
