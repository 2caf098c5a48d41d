/*
 * Collects the stored flow into the given collector through ResultFilterCollector, so bodies with
 * a failed status arrive as errors.
 */
package com.zenritec.recite.ui.brushword

import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilterCollectCoroutine(
    private val flow: Flow<NetWorkResult<Unit>>,
) {

    suspend fun collectTo(collector2: FlowCollector<NetWorkResult<Unit>>) {
        flow.collect(ResultFilterCollector(collector2))
    }
}
