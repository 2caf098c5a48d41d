/*
 * Runs the batch-list request with favourite flags through WordMediaService and emits the response
 * as a NetWorkResult.Success.
 */
package com.zenritec.recite.ui.learn.videobrush

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.ui.learn.videobrush.service.VideoBrushItems
import dictionaryapi.WordMediaService
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateBrushWordsRequestFlow(
    private val request: WordsVideoRequest,
    private val service: WordMediaService,
) {

    suspend fun run(collector: FlowCollector<NetWorkResult<ApiResponse<VideoBrushItems>>>) {
        // Exceptions from this call are not caught here, and a non-OK response is still wrapped as
        // Success.
        val response = service.fetchBatchListWithFavourite(request)
        collector.emit(NetWorkResult.Success(response))
    }
}
