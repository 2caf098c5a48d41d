package com.zenritec.recite.ui.learn.videobrush

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.Dispatchers

internal class ToggleLikeWork(
    private val item: VideoBrushItem,
    private val model: VideoBrushWordViewModel,
) {

    suspend fun run() {
        // Without a resource nothing is requested and no loading or result is emitted.
        val resource = item.resource ?: return
        val originalStatus = resource.isMediaFavouriteStatus
        val mediaId = resource.wordMediaId
        // The status read here picks the opposite action and goes unchanged to the result
        // collector.
        val action = if (originalStatus) {
            CancelLikeAction(model.service)
        } else {
            AddLikeAction(model.service)
        }

        // Request, then loading on start, errors caught, moved to another dispatcher.
        val rawFlow = flow(likeFlow(action, mediaId)).onStart(
            likeLoadingFlow(),
        ).let { loadingFlow ->
            loadingFlow.catch(likeErrorFlow())
        }.let { core ->
            core.flowOn(Dispatchers.IO)
        }

        ToggleLikeResultFlow(rawFlow)
            .asFlow()
            .collect(likeResultCollector(model, item, originalStatus))
    }
}
