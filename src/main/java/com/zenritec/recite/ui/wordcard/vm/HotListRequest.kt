/*
 * Fetches the hot list through the view model's cardApi and emits the response as Success; a
 * thrown exception escapes without emitting anything.
 */
package com.zenritec.recite.ui.wordcard.vm

import app.base2.ApiResponse
import app.calrovik.model.DomainCardState
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<NetWorkResult<ApiResponse<DomainCardState>>>.loadHotList(
    requestParams: Unit,
    viewModel: ListViewModel
) {
    emit(NetWorkResult.Success(viewModel.cardApi.listHotEvent()))
}
