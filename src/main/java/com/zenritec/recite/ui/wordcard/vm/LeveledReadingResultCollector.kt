/*
 * Applies each card-catalog result to the view model. The loading and error flags are posted for
 * every result, and only a Success updates the catalog, the shared filter state and the locally
 * filtered list.
 */
package com.zenritec.recite.ui.wordcard.vm

import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.isLoading
import com.zenritec.recite.ui.wordcard.primary.LeveledReadingFilterManager
import app.base2.ApiResponse
import app.calrovik.model.CardCatalog
import kotlinx.coroutines.flow.FlowCollector

/**
 * 自定义 Collector，处理状态分发
 */
internal class LeveledReadingResultCollector(
    private val model: ListViewModel,
) : FlowCollector<NetWorkResult<ApiResponse<CardCatalog>>> {
    override suspend fun emit(result: NetWorkResult<ApiResponse<CardCatalog>>) {
        // Both flags are posted for every result, so a later Success or Error clears the Loading
        // flag set earlier.
        model.loadingLiveData.postValue(result.isLoading())
        model.errorLiveData.postValue(result is NetWorkResult.Error)

        when (result) {
            is NetWorkResult.Success -> {
                val response = result.data
                model.categoryFilter = response.data
                val tagId = response.data.selectedTagId

                // The server-selected tag is stored before the current category is read and the
                // list is filtered.
                LeveledReadingFilterManager.tagId = tagId
                val categoryId = LeveledReadingFilterManager.getCurrentSelectedCardCategory()
                model.filterLeveledReadingListLocally(categoryId)
                // Tags are replaced only after local filtering runs, and a null tag list from the
                // server is stored as empty.
                LeveledReadingFilterManager.tags = response.data.tags ?: emptyList()
            }
            else -> {}
        }
    }
}
