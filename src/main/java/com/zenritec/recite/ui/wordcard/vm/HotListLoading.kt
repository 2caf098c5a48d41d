/*
 * Emits the Loading result, which HotListCollector turns into a true loading flag.
 */
package com.zenritec.recite.ui.wordcard.vm

import app.base2.ApiResponse
import app.calrovik.model.DomainCardState
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<NetWorkResult<ApiResponse<DomainCardState>>>.emitLoading() {
    emit(NetWorkResult.Loading)
}
