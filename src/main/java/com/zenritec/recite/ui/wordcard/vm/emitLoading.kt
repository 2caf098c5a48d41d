/*
 * Pushes the Loading result into the receiving collector as a single suspending emit with no data.
 */
package com.zenritec.recite.ui.wordcard.vm

import app.base2.ApiResponse
import app.calrovik.model.CardCatalog
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

/** 发射加载状态 */
private suspend fun FlowCollector<NetWorkResult<ApiResponse<CardCatalog>>>.emitLoading() {
    emit(NetWorkResult.Loading)
}
