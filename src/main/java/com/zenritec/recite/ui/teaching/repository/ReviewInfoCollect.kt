/*
 * Collects review-info results through ReviewInfoResultCollector, so a response whose ApiResponse
 * fails isStatusOK reaches the caller as an Error.
 */
package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import com.zenritec.recite.net.bean.primary.ReviewInfoResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取当前复习数据 收集结果
 */
internal suspend fun Flow<NetWorkResult<ApiResponse<ReviewInfoResponse?>>>.collectReviewInfo(collector: FlowCollector<NetWorkResult<ApiResponse<ReviewInfoResponse?>>>) {
    // The type parameter is inferred from the caller's collector.
    val resultCollector = ReviewInfoResultCollector(collector)
    this.collect(resultCollector)
}
