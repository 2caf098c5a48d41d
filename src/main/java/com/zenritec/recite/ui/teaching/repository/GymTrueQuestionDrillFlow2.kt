package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector
import app.learn.UnitExamState

/**
 * Emits the loading state before the request starts.
 */
fun gymTrueQuestionDrillFlow2(): suspend FlowCollector<NetWorkResult<ApiResponse<UnitExamState>>>.() -> Unit = {
    emit(NetWorkResult.Loading)
}
