/*
 * Emits a single Loading result into the given collector, marking the start of a like request.
 */
package com.zenritec.recite.ui.wordcard.vm

import app.base2.ApiResponse
import app.base2.BaseModel
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

suspend fun emitLikeLoading(flow: FlowCollector<NetWorkResult<ApiResponse<BaseModel>>>) {
    flow.emit(NetWorkResult.Loading)
}
