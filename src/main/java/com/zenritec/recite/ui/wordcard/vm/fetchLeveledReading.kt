/*
 * Calls cardApi.listLeveledReading with the given tag and category IDs and emits its response as
 * Success. Any exception thrown by the call propagates to the caller.
 */
package com.zenritec.recite.ui.wordcard.vm

import app.base2.ApiResponse
import app.calrovik.model.CardCatalog
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<NetWorkResult<ApiResponse<CardCatalog>>>.fetchLeveledReading(
    viewModel: ListViewModel,
    curTagId: Int,
    currentCategoryId: Int

) {
    emit(NetWorkResult.Success(viewModel.cardApi.listLeveledReading(curTagId, currentCategoryId)))
}
