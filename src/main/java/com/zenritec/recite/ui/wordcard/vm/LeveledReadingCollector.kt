/*
 * Handles the full leveled-reading catalog. Loading and error flags are posted for every result. A
 * Success stores the catalog on the view model and copies its selected tag, selected category,
 * categories and tags into LeveledReadingFilterManager. It then posts all cards with their first
 * letter set from the manager's category map.
 */
package com.zenritec.recite.ui.wordcard.vm

import app.base2.ApiResponse
import app.calrovik.model.CardCatalog
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.isLoading
import com.zenritec.recite.ui.wordcard.primary.LeveledReadingFilterManager
import kotlinx.coroutines.flow.FlowCollector

class LeveledReadingCollector(private val viewModel: ListViewModel) :
    FlowCollector<NetWorkResult<ApiResponse<CardCatalog>>> {
    override suspend fun emit(value: NetWorkResult<ApiResponse<CardCatalog>>) {
        viewModel.loadingLiveData.postValue(value.isLoading())
        viewModel.errorLiveData.postValue(value is NetWorkResult.Error)
        if (value is NetWorkResult.Success) {
            val data = value.data.data
            viewModel.categoryFilter = data
            LeveledReadingFilterManager.tagId = value.data.data.selectedTagId
            LeveledReadingFilterManager.categoryId = value.data.data.selectedCategoryId
            // Null categories or tags are stored as empty lists, and this runs before the card
            // mapping below reads getCategoryMap.
            LeveledReadingFilterManager.setCategories(value.data.data.categories ?: emptyList())
            LeveledReadingFilterManager.tags = value.data.data.tags ?: emptyList()
            viewModel.rootCardsLiveData.postValue(value.data.data.cards.map {
                it.calroVikFirstLetter =
                    LeveledReadingFilterManager.getCategoryMap()[it.categoryId]
                it
            })
        }
    }

}
