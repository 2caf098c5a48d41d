/*
 * Emits one NetWorkResult.Loading value to the given collector, suspending until that collector
 * has handled it.
 */
package com.zenritec.recite.ui.brushword

import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

internal class LoadingEmitCoroutine {

    suspend fun emitTo(collector: FlowCollector<NetWorkResult<Unit>>) {
        collector.emit(NetWorkResult.Loading)
    }
}
