/*
 * Collects the receiving flow of unit-exam results through a UnitExamFilter wrapped around the
 * given collector. An ApiResponse whose status is not OK therefore arrives at the collector as a
 * NetWorkResult.Error rather than as a Success.
 */
package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import com.zenritec.recite.net.bean.primary.UnitExamResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal suspend fun Flow<NetWorkResult<ApiResponse<UnitExamResponse>>>.unitExamCollect(
    collector: FlowCollector<NetWorkResult<ApiResponse<UnitExamResponse>>>
) {
    collect(UnitExamFilter(collector) as FlowCollector<NetWorkResult<ApiResponse<UnitExamResponse>>>)
}
