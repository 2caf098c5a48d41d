/*
 * Emits a single NetWorkResult.Loading to the given collector, with no request or other side
 * effect.
 */
package com.zenritec.recite.ui.learn.videobrush

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.ui.learn.videobrush.service.VideoBrushItems
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateBrushWordsLoadingFlow {

    suspend fun run(
        collector: FlowCollector<NetWorkResult<out ApiResponse<VideoBrushItems>>>,
    ) {
        collector.emit(NetWorkResult.Loading)
    }
}
