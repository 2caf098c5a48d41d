package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.learn.UnitExamState

/**
 * Collects the upstream flow through the status-checking collector.
 */
fun gymTrueQuestionDrillFlow4(
    emitterFlow: Flow<NetWorkResult<ApiResponse<UnitExamState>>>
): suspend FlowCollector<NetWorkResult<ApiResponse<UnitExamState>>>.() -> Unit = {
    emitterFlow.collect(gymTrueQuestionDrillFlow4Collector(downstream = this))
}
