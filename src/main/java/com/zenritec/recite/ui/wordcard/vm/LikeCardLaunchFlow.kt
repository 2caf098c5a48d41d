/*
 * Collects the upstream like results through LikeCardCollector, so non-OK ApiResponse payloads
 * reach the given collector as Error results and everything else passes unchanged.
 */
package com.zenritec.recite.ui.wordcard.vm

import app.base2.ApiResponse
import app.base2.BaseModel
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun likeCardLaunchFlow(onSucceedChecked: Flow<NetWorkResult<ApiResponse<BaseModel>>>, flow: FlowCollector<NetWorkResult<ApiResponse<BaseModel>>>) {
    onSucceedChecked.collect(LikeCardCollector(flow))
}
