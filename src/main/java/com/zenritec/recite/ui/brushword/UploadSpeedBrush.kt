/*
 * Reports brush progress through the given API and emits the response as Success without checking
 * its status. A non-OK status therefore reaches downstream as Success unless the flow is collected
 * through CheckedResultCollector.
 */
package com.zenritec.recite.ui.brushword

import app.base2.ApiResponse
import app.book.BrushReportRequest
import com.zenritec.recite.net.kt.result.NetWorkResult
import app.recite.model.SyncBrushItem
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<NetWorkResult<out ApiResponse<SyncBrushItem>>>.uploadSpeedBrushFlow(
    request: BrushReportRequest,
    service: BrushWordProgressApi
) {
    val syncBrushItemServerBean = service.reportProgress(request)
    emit(NetWorkResult.Success(syncBrushItemServerBean))
}
