package com.zenritec.recite.ui.learn.videobrush

import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.handleError
import com.zenritec.recite.net.kt.result.isError
import com.zenritec.recite.net.kt.result.isLoading
import com.zenritec.recite.ui.learn.videobrush.service.VideoBrushItems

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

import model.VideoBrushDto

import response.BaseResponse

import question.Word

internal class NetResultCollector(val model: VideoBrushWordViewModel, val words: List<Word>) :
    FlowCollector<NetWorkResult<BaseResponse<VideoBrushItems>>> {
    override suspend fun emit(result: NetWorkResult<BaseResponse<VideoBrushItems>>) {
        // Both flags are set from every result, so each emission overwrites the previous state.
        model.loading.value = result.isLoading
        model.error.value = result.isError
        result.handleError()
        // Only Success is converted; null videos become an empty list, so observers still get a
        // value.
        if (result is NetWorkResult.Success) {
            result.data.let {
                // Converts the videos off the main thread and posts the items back.
                withContext(Dispatchers.c()) {
                    // postValue, because this block may not run on the main thread.
                    model._videoItems.postValue(
                        words.convert(it.data.videos ?: ArrayList<VideoBrushDto>())
                    )
                }
            }
        }
    }
}
