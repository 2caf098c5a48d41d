/*
 * Calls the review-info endpoint and emits the response, wrapped in NetWorkResult.Success, to the
 * given collector.
 */
package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import com.zenritec.recite.net.bean.primary.ReviewInfoResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取当前单元复习数据
 */
internal suspend fun PrimaryRepository.fetchReviewInfoFlow(plan_id: String, unit_id: Int, collector: FlowCollector<NetWorkResult<ApiResponse<ReviewInfoResponse>>>) {
    // Exceptions from this call propagate out uncaught, and no Error is emitted here.
    val response = service.fetchReviewInfo(plan_id, unit_id)
    collector.emit(NetWorkResult.Success(response))
}
