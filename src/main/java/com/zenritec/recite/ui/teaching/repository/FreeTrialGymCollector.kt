/*
 * Relays an upstream gym flow into this collector, sending each result through forwardGymResult.
 */
package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import app.base2.BaseModel
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<NetWorkResult<ApiResponse<BaseModel>>>.collectGymResults(
    source: Flow<NetWorkResult<ApiResponse<BaseModel>>>
) {
    // Suspends until the source completes; exceptions from the source propagate to the caller.
    source.collect { result ->
        forwardGymResult(result)
    }
}
