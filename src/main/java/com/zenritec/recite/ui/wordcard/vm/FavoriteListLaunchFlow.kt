/*
 * Sends every value from source through a FavoriteListFlowEmitter into the receiving collector, so
 * rejected server statuses arrive as errors. It suspends until source completes.
 */
package com.zenritec.recite.ui.wordcard.vm

import app.base2.ApiResponse
import app.calrovik.model.DomainCardState
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<NetWorkResult<ApiResponse<DomainCardState>>>.collectFavoriteList(
    source: Flow<NetWorkResult<ApiResponse<DomainCardState>>>,
) {
    source.collect(FavoriteListFlowEmitter(downstream = this))
}
