/*
 * Calls the learn-info endpoint and emits the response, wrapped in NetWorkResult.Success, to the
 * given collector.
 */
package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import com.zenritec.recite.net.bean.primary.LearnInfoResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取当前单元学习数据
 */
internal suspend fun PrimaryRepository.fetchLearnInfoFlow(plan_id: String, unit_id: Int, stateHash: String, collector: FlowCollector<NetWorkResult<ApiResponse<LearnInfoResponse>>>) {
    // Exceptions from this call propagate out uncaught, and no Error is emitted here.
    val response = service.fetchLearnInfo(plan_id, unit_id, stateHash)
    collector.emit(NetWorkResult.Success(response))
}
