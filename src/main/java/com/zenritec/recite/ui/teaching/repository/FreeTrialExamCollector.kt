/*
 * Relays an upstream exam flow into this collector, sending each result through forwardExamResult.
 */
package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<NetWorkResult<ApiResponse<ArrayList<Long>>>>.collectExamResults(
    source: Flow<NetWorkResult<ApiResponse<ArrayList<Long>>>>
) {
    // Suspends until the source completes; exceptions from the source propagate to the caller.
    source.collect { result ->
        forwardExamResult(result)
    }
}
