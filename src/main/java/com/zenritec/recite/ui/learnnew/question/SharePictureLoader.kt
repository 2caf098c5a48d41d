package com.zenritec.recite.ui.learnnew.question

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

/**
 * flowOn moves only the upstream, including onStart and catch, onto IO; the collection below stays
 * on the caller's dispatcher.
 */
suspend fun CoroutineScope.loadSharePicture() {
    val sharePictureResults = sharePictureFlow(
        request = QuestionAPiOptionsRepository.getShareRequest(),
        repository = QuestionAPiOptionsRepository
    )
        .onStart { sharePictureLoading() }
        .catch { sharePictureError(it) }
        .flowOn(Dispatchers.IO)
    // Results pass the success check before they reach the collector
    flow {
        sharePictureResults.collect(SharePictureSucceedChecker(this))
    }.collect(SharePictureCollectSucceeded(null))
}
