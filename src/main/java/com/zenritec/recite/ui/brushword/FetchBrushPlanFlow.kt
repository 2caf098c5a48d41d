/*
 * Calls the brush API to reset progress for one list and emits the response wrapped as Success.
 */
package com.zenritec.recite.ui.brushword

import app.base2.ApiResponse
import app.book.BrushResetRequest
import app.recite.model.SyncBrushItem
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

/** 请求重置刷词计划，并发射成功结果 */
internal class FetchBrushPlanFlow(
    private val parameter: Unit,
    private val viewModel: SpeedBrushWordEntranceViewModel,
    private val listType: Int,
    private val listId: Long,
    private val orderType: Int?
) {
    suspend operator fun invoke(flow: FlowCollector<NetWorkResult<ApiResponse<SyncBrushItem>>>) {
        // Nothing here catches an exception from resetProgress, and a response with a non-OK
        // status is still emitted as Success.
        val response =
            viewModel.brushApi.resetProgress(BrushResetRequest(listType, listId, orderType))
        flow.emit(NetWorkResult.Success(response))
    }
}
