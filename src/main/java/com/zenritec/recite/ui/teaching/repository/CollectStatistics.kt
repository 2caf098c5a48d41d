/*
 * Relays each statistics result from source into this collector, one at a time.
 */
package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import app.recite.event.StudyStatistics
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<NetWorkResult<ApiResponse<StudyStatistics>>>.collectStatistics(
    source: Flow<NetWorkResult<ApiResponse<StudyStatistics>>>
) {
    // Nothing here catches, so an upstream exception ends collection and reaches the caller.
    source.collect { emitChecked(it) }
}
