package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector
import app.learn.UnitExamState

/**
 * Calls the drill endpoint with the given map and emits the response as a success.
 */
fun gymTrueQuestionDrillFlow1(
    params: Unit,
    repository: UnitTestingRepository,
    gymTrueQuestionDrillMap: MutableMap<String, String>
): suspend FlowCollector<NetWorkResult<ApiResponse<UnitExamState>>>.() -> Unit = {
    val response = repository.service.gymTrueQuestionDrill(gymTrueQuestionDrillMap)
    emit(NetWorkResult.Success(response))
}
