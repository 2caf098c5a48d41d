/*
 * Relays each word-info result from source into this collector, one at a time.
 */
package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import com.zenritec.recite.net.bean.primary.WordInfo
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<NetWorkResult<ApiResponse<WordInfo>>>.collectWordInfo(
    source: Flow<NetWorkResult<ApiResponse<WordInfo>>>
) {
    // Nothing here catches, so an upstream exception ends collection and reaches the caller.
    source.collect { emitChecked(it) }
}
