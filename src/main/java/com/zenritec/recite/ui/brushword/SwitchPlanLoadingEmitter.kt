/*
 * Emits one NetWorkResult.Loading into the given collector to signal that a switch-plan request is
 * under way.
 */
package com.zenritec.recite.ui.brushword

import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector
import app.recite.model.SyncBrushItem
import app.base2.ApiResponse

class SwitchPlanLoadingEmitter {
    suspend fun run(flow: FlowCollector<NetWorkResult<ApiResponse<SyncBrushItem>>>) {
        flow.emit(NetWorkResult.Loading)
    }
}
