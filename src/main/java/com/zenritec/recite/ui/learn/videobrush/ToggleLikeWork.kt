/*
 * Toggles the favourite state of one video item. It chooses the cancel or add action from the
 * current status and builds a request flow. It then filters that flow and hands each result to
 * ToggleLikeResultCollector, together with the status read before the toggle.
 */
package com.zenritec.recite.ui.learn.videobrush

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.Dispatchers
import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult

internal class ToggleLikeWork(
    private val item: VideoBrushItem,
    private val model: VideoBrushWordViewModel,
) {

    suspend fun run() {
        // An item without a resource is skipped: no request is sent and nothing is collected.
        val resource = item.resource ?: return
        val originalStatus = resource.isMediaFavouriteStatus
        val mediaId = resource.wordMediaId
        // The status is read once before the request, so the action and the value passed to the
        // collector both match the state at the start.
        val action: suspend (Int) -> ApiResponse<Boolean> = if (originalStatus) {
            CancelLikeAction(model.mediaService)::invoke
        } else {
            AddLikeAction(model.mediaService)::invoke
        }

        // Request, then loading on start, errors caught, moved to another dispatcher.
        val rawFlow = flow<NetWorkResult<out ApiResponse<Boolean>>> { emit(NetWorkResult.Success(action(mediaId))) }.onStart {
            // Loading is emitted before the request runs; catch sits after onStart, so a failure
            // in the action becomes an error result instead of an exception.
            emit(NetWorkResult.Loading)
        }.let { loadingFlow ->
            loadingFlow.catch { emit(it.errorResult()) }
        }.let { core ->
            core.flowOn(Dispatchers.IO)
        }

        ToggleLikeResultFlow(rawFlow)
            .asFlow()
            .collect(ToggleLikeResultCollector(model, item, originalStatus))
    }
}
