/*
 * Collects the learning report state flow and sends each item through ReportStateResultFilter,
 * which forwards it to the receiver.
 */
package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import com.zenritec.recite.net.bean.primary.LearnReportData
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收集
 * @param reportList Flow<NetWorkResult<out ApiResponse<LearnReportData>>>
 */
suspend fun FlowCollector<NetWorkResult<out ApiResponse<LearnReportData>>>.collectReportState(
    reportList: Flow<NetWorkResult<out ApiResponse<LearnReportData>>>
) {
    // This suspends until the source flow ends, so it returns only after every item has been
    // forwarded.
    reportList.collect(ReportStateResultFilter(this))
}
