/*
 * Collects the given flow through a HotListStatusFilter, so this collector receives status-checked
 * results, one per upstream value.
 */
package com.zenritec.recite.ui.wordcard.vm

import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun <T> FlowCollector<NetWorkResult<T>>.collectSucceeded(flow: Flow<NetWorkResult<T>>) {
    with(HotListStatusFilter(downstream = this)) {
        flow.collect(this)
    }
}
