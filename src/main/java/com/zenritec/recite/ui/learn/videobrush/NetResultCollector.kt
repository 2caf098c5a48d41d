/*
 * Handles each network result of a video fetch for the view model. Every result updates the
 * loading and error LiveData and goes through the shared error handling. A Success also has its
 * videos matched against the requested word list, and the built items are posted to the view
 * model's item LiveData.
 */
package com.zenritec.recite.ui.learn.videobrush

import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.handleError
import com.zenritec.recite.net.kt.result.isError
import com.zenritec.recite.net.kt.result.isLoading
import com.zenritec.recite.ui.learn.videobrush.service.VideoBrushItems

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

import app.base2.ApiResponse
import app.recite.model.WordResource
import app.word.WordItem

internal class NetResultCollector(val model: VideoBrushWordViewModel, val words: List<WordItem>) :
    FlowCollector<NetWorkResult<ApiResponse<VideoBrushItems>>> {
    override suspend fun emit(result: NetWorkResult<ApiResponse<VideoBrushItems>>) {
        model.loading.value = result.isLoading
        model.error.value = result.isError
        result.handleError()
        // Only a Success carries a response. Loading and Error results stop after the flag updates
        // above.
        if (result is NetWorkResult.Success) {
            result.data.let {
                // Converts the videos off the main thread and posts the items back.
                withContext(Dispatchers.Default) {
                    // postValue is used because this block runs on Dispatchers.Default, and
                    // setting value off the main thread would throw. A null video list is
                    // converted as an empty list, so an empty item list is still posted.
                    model._videoItems.postValue(
                        words.convert(it.data.videos ?: ArrayList<WordResource>())
                    )
                }
            }
        }
    }
}
