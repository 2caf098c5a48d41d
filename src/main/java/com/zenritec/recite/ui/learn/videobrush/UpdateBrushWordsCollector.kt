/*
 * Writes batch-list results into model.updatedResources. A success stores the returned videos, an
 * error sets it to null, and other results such as Loading leave it untouched.
 */
package com.zenritec.recite.ui.learn.videobrush

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.isError
import com.zenritec.recite.ui.learn.videobrush.service.VideoBrushItems
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateBrushWordsCollector(
    private val model: VideoBrushWordViewModel,
) : FlowCollector<NetWorkResult<out ApiResponse<VideoBrushItems>>> {

    override suspend fun emit(value: NetWorkResult<out ApiResponse<VideoBrushItems>>) {
        if (value is NetWorkResult.Success) {
            val response = value.data
            // A null video list is stored as an empty list, so null is left to mean an error.
            model.updatedResources.value = response.data.videos ?: arrayListOf()
        }
        if (value.isError()) {
            model.updatedResources.value = null
        }
    }
}
