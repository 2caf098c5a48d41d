/*
 * Calls viewModel.cardApi.listFavourite and emits the response wrapped in NetWorkResult.Success.
 * The parameter must be Unit, or the cast throws before any request is made.
 */
package com.zenritec.recite.ui.wordcard.vm

import app.base2.ApiResponse
import app.calrovik.model.DomainCardState
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<NetWorkResult<ApiResponse<DomainCardState>>>.loadFavouriteSelection(
    parameter: Any,
    viewModel: ListViewModel,
) {
    val request = parameter as Unit
    emit(NetWorkResult.Success(viewModel.cardApi.listFavourite()))
}
