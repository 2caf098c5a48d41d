/*
 * Publishes each emitted result straight to the view model's responseLiveData, without branching
 * on whether it is Loading, Success or Error.
 */
package com.zenritec.recite.ui.brushword

import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector
import app.recite.model.SyncBrushItem
import app.base2.ApiResponse

/**
 * 同步响应收集器
 */
class SyncResponseCollector(
    private val model: SpeedBrushWordEntranceViewModel
) : FlowCollector<NetWorkResult<ApiResponse<SyncBrushItem>>> {

    private fun publishResult(response: NetWorkResult<ApiResponse<SyncBrushItem>>) {
        // Assigning value directly, unlike postValue, is only allowed on the main thread, so
        // collection must run there.
        model.responseLiveData.value = response
    }

    override suspend fun emit(value: NetWorkResult<ApiResponse<SyncBrushItem>>) {
        publishResult(value)
    }
}
