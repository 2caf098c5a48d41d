/*
 * Wraps the like-toggle result flow so each item goes through UpdateBrushWordsResultFilter before
 * reaching the collector, which turns non-OK responses into errors.
 */
package com.zenritec.recite.ui.learn.videobrush

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class ToggleLikeResultFlow(
    private val source: Flow<NetWorkResult<out ApiResponse<Boolean>>>,
) {
    fun asFlow(): Flow<NetWorkResult<out ApiResponse<Boolean>>> = flow {
        source.collect(UpdateBrushWordsResultFilter(this))
    }
}
