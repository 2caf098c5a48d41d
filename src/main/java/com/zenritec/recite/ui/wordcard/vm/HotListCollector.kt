/*
 * Keeps the list view model in step with the hot-list request. Every result updates the loading
 * and error flags. A success stores the card state and registers each of its themes with
 * WordCardManager under its tagId.
 */
package com.zenritec.recite.ui.wordcard.vm

import app.base2.ApiResponse
import app.calrovik.model.DomainCardState
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.ui.wordcard.WordCardManager
import kotlinx.coroutines.flow.FlowCollector

class HotListCollector(private val viewModel: ListViewModel) :
    FlowCollector<NetWorkResult<ApiResponse<DomainCardState>>> {
    override suspend fun emit(value: NetWorkResult<ApiResponse<DomainCardState>>) {
        // Both flags are rewritten on every emission, so a Success clears loading and error
        // together; setting LiveData.value needs the main thread.
        viewModel.loadingLiveData.value = (value is NetWorkResult.Loading)
        viewModel.errorLiveData.value = (value is NetWorkResult.Error)
        if (value is NetWorkResult.Success) {
            val data = value.data.data
            viewModel.cardInfo = data
            viewModel.cardInfoLiveData.value = data
            data.calroVikThemes.forEach {
                WordCardManager.instance.putTheme(it.tagId, it)
            }
        }
    }
}
