/*
 * Emits NetWorkResult.Loading once to the receiving collector of the favourite-selection flow.
 */
package com.zenritec.recite.ui.wordcard.vm

import app.base2.ApiResponse
import app.calrovik.model.DomainCardState
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<NetWorkResult<ApiResponse<DomainCardState>>>.emitLoading() {
    emit(NetWorkResult.Loading)
}
