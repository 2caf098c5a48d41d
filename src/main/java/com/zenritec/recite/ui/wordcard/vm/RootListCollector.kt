package com.zenritec.recite.ui.wordcard.vm

import app.base2.ApiResponse
import app.calrovik.model.CalroVikState
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.ui.wordcard.WordCardManager
import kotlinx.coroutines.flow.FlowCollector

/**
 * 词根列表收集器
 */
internal class RootListCollector(private val viewModel: ListViewModel) : FlowCollector<NetWorkResult<ApiResponse<CalroVikState>>> {
    override suspend fun emit(value: NetWorkResult<ApiResponse<CalroVikState>>) {
        // Both flags are posted on every emission, so a Success clears earlier Loading and Error
        // states.
        viewModel.loadingLiveData.postValue(value is NetWorkResult.Loading)
        viewModel.errorLiveData.postValue(value is NetWorkResult.Error)
        if (value is NetWorkResult.Success) {
            // Success must carry non-null data; the !! below throws otherwise.
            viewModel.selectedFilter = value.data.data
            // Set before the loop because each theme's selection is compared against it.
            viewModel.rootTagId = viewModel.selectedFilter!!.selectedTagId
            viewModel.cardListLiveData.postValue(viewModel.selectedFilter!!.cards)
            viewModel.selectedFilter?.calroVikThemes?.forEach {
                // Only themes whose tagId equals rootTagId end up selected; all others are
                // cleared.
                it.selectedTagId = it.tagId == viewModel.rootTagId
                WordCardManager.getInstanceLazy().putTheme(it.tagId, it)
            }
        }
    }

}
