/*
 * Re-emits every result of the given flow through CheckedResultCollector; with Unit payloads no
 * ApiResponse check can match, so results arrive as they are.
 */
package com.zenritec.recite.ui.teaching.repository

import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun reportEvaluateWordProgressChecked(result:Flow<NetWorkResult<Unit>>): Flow<NetWorkResult<Unit>> {
    return flow {
        result.collect(CheckedResultCollector(this))
    }
}
