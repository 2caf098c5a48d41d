/*
 * Fetches the leveled-reading catalog for a tagId and categoryId through the view model's cardApi
 * and emits it as Success; exceptions from the call propagate uncaught.
 */
package com.zenritec.recite.ui.wordcard.vm

import app.base2.ApiResponse
import app.calrovik.model.CardCatalog
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<NetWorkResult<ApiResponse<CardCatalog>>>.loadLeveledReading(
    param: Unit,
    viewModel: ListViewModel,
    tagId: Int,
    categoryId: Int
) {
    emit(NetWorkResult.Success(viewModel.cardApi.listLeveledReading(tagId, categoryId)))
}
