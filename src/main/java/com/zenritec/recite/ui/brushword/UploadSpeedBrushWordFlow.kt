/*
 * Collects an upload flow through UploadSpeedBrushWordCollector, so results with a failed
 * ApiResponse reach this collector as errors.
 */
package com.zenritec.recite.ui.brushword

import com.zenritec.recite.net.kt.result.NetWorkResult
import app.base2.ApiResponse
import app.recite.model.SyncBrushItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<NetWorkResult<ApiResponse<SyncBrushItem>>>.collectSucceeded(source: Flow<NetWorkResult<ApiResponse<SyncBrushItem>>>){
    val collector = UploadSpeedBrushWordCollector(this)
    // Suspends until the source flow completes.
    source.collect(collector)
}
