/*
 * Collects the review report flow and routes each item through ReportReviewResultFilter, which
 * forwards it to the receiver.
 */
package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import com.zenritec.recite.net.bean.primary.ReportStudyResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收集
 * @param reportList Flow<NetWorkResult<out ApiResponse<ReportStudyResponse>>>
 */
suspend fun FlowCollector<NetWorkResult<out ApiResponse<ReportStudyResponse>>>.collectReportReview(
    reportList: Flow<NetWorkResult<out ApiResponse<ReportStudyResponse>>>
) {
    // This suspends until the source flow ends, so the call returns only after every item has been
    // forwarded.
    reportList.collect(ReportReviewResultFilter(this))
}
