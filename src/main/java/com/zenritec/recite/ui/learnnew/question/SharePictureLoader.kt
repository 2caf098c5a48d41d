/*
 * Loads the share-picture config in two stages. The upstream flow runs on Dispatchers.IO:
 * SharePictureLaunchFlow is built from the repository's shareRequest and invoked with the flow's
 * collector, a loading emission comes first through onStart, and a thrown error becomes an
 * emission through SharePictureErrorFlow. A wrapping flow then passes every result through
 * SharePictureFlowCollector into SharePictureCollectSucceeded, which gets no fallback.
 */
package com.zenritec.recite.ui.learnnew.question

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.ui.learnnew.question.api.CommonConfigResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

suspend fun CoroutineScope.loadSharePicture() {
    val sharePictureResults = flow<NetWorkResult<ApiResponse<CommonConfigResponse>>> {
        SharePictureLaunchFlow(QuestionAPiOptionsRepository.shareRequest, QuestionAPiOptionsRepository)(this)
    }
        .onStart { SharePictureLoadingFlow()(this) }
        .catch { SharePictureErrorFlow()(this, it) }
        .flowOn(Dispatchers.IO)
    // Results pass the success check before they reach the collector
    flow<NetWorkResult<ApiResponse<CommonConfigResponse>>> {
        // flowOn changes only the upstream context, so the final collector still runs on the
        // caller's dispatcher.
        sharePictureResults.collect(SharePictureFlowCollector(this))
    }.collect(SharePictureCollectSucceeded<CommonConfigResponse>(null))
}
