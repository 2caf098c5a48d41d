/*
 * Wraps a batch-list result flow so each item passes through UpdateBrushWordsResultFilter; the
 * source is collected only when the returned flow is collected.
 */
package com.zenritec.recite.ui.learn.videobrush

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.ui.learn.videobrush.service.VideoBrushItems
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class UpdateBrushWordsResultFlow(
    private val source: Flow<NetWorkResult<out ApiResponse<VideoBrushItems>>>,
) {
    fun asFlow(): Flow<NetWorkResult<out ApiResponse<VideoBrushItems>>> = flow {
        source.collect(UpdateBrushWordsResultFilter(this))
    }
}
