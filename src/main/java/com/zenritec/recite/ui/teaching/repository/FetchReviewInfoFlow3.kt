/*
 * Collects the given review-info flow through a ReviewInfoResultCollector wrapping the supplied
 * collector, suspending until the upstream flow completes.
 */
package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import com.zenritec.recite.net.bean.primary.ReviewInfoResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun FetchReviewInfoFlow3(
    onSucceedChecked: Flow<NetWorkResult<ApiResponse<ReviewInfoResponse>>>,
    collector: FlowCollector<NetWorkResult<ApiResponse<ReviewInfoResponse>>>,
) {
    // Each upstream value goes to the wrapper, not straight to the collector.
    onSucceedChecked.collect(ReviewInfoResultCollector(collector))
}
