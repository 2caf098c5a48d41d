/*
 * Applies root-list filter results to the view model. The loading and error flags are posted for
 * every result, and a Success stores the filter and its selected tag, refreshes the root list and
 * registers each theme.
 */
package com.zenritec.recite.ui.wordcard.vm

import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.ui.wordcard.WordCardManager
import app.base2.ApiResponse
import app.calrovik.model.CalroVikState
import kotlinx.coroutines.flow.FlowCollector

internal class RootListResultCollector(
    private val model: ListViewModel,
) : FlowCollector<NetWorkResult<ApiResponse<CalroVikState>>> {

    override suspend fun emit(result: NetWorkResult<ApiResponse<CalroVikState>>) {
        model.loadingLiveData.postValue(result is NetWorkResult.Loading)
        model.errorLiveData.postValue(result is NetWorkResult.Error)

        if (result is NetWorkResult.Success) {
            val response = result.data
            model.selectedFilter = response.data
            model.selectedFilter?.let { model.rootTagId = it.selectedTagId }
            model.filterRootList(model.rootFilterId)
            model.selectedFilter?.calroVikThemes?.forEach { theme ->
                theme.selectedTagId = theme.tagId == model.rootTagId
                WordCardManager.instance.putTheme(theme.tagId, theme)
            }
        }
    }
}
