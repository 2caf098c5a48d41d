/*
 * Collects the source flow through a SwitchPlanStatusFilter, so values reach the given collector
 * with bodies that are not OK already turned into Error results.
 */
package com.zenritec.recite.ui.brushword

import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.recite.model.SyncBrushItem
import app.base2.ApiResponse

class SwitchPlanSucceedCollector(
    private val source: Flow<NetWorkResult<ApiResponse<SyncBrushItem>>>,
) {
    suspend fun run(flow: FlowCollector<NetWorkResult<ApiResponse<SyncBrushItem>>>) {
        source.collect(SwitchPlanStatusFilter(flow))
    }
}
