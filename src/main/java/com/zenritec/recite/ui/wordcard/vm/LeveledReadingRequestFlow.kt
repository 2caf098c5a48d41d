/*
 * Builds a cold flow that fetches the leveled-reading card catalog and emits the response as a
 * Success result.
 */
package com.zenritec.recite.ui.wordcard.vm

import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.ui.wordcard.primary.LeveledReadingFilterManager
import app.base2.ApiResponse
import app.calrovik.model.CardCatalog
import kotlinx.coroutines.flow.Flow

internal class LeveledReadingRequestFlow(
    private val parameter: Unit,
    private val model: ListViewModel,
) {

    fun flow(): Flow<NetWorkResult<ApiResponse<CardCatalog>>> = kotlinx.coroutines.flow.flow {
        // The filters are read from the shared manager when the flow is collected, so each
        // collection uses the current selection.
        val tagId = LeveledReadingFilterManager.tagId
        val categoryId = LeveledReadingFilterManager.categoryId

        val response = model.cardApi.listLeveledReading(tagId, categoryId)
        emit(NetWorkResult.Success(response))
    }
}
