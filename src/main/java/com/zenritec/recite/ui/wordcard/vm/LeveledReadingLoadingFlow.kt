/*
 * Emits a single Loading marker to the collector it is given, signalling that a card-catalog
 * request is in progress.
 */
package com.zenritec.recite.ui.wordcard.vm

import com.zenritec.recite.net.kt.result.NetWorkResult
import app.base2.ApiResponse
import app.calrovik.model.CardCatalog
import kotlinx.coroutines.flow.FlowCollector

internal class LeveledReadingLoadingFlow {

    suspend operator fun invoke(collector: FlowCollector<NetWorkResult<ApiResponse<CardCatalog>>>) {
        collector.emit(NetWorkResult.Loading)
    }
}
