package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import com.zenritec.recite.net.bean.primary.UnitExamAnswer
import com.zenritec.recite.net.bean.primary.UnitExamReportRequest
import com.zenritec.recite.net.bean.primary.UnitTestResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Builds the unit exam report and emits the server response as a success.
 */
fun reportResultFlow1(
    params: Unit,
    planId: String,
    unitId: Long,
    answerList: List<UnitExamAnswer>,
    repository: UnitTestingRepository
): suspend FlowCollector<NetWorkResult<ApiResponse<UnitTestResponse>>>.() -> Unit = {
    val request = UnitExamReportRequest()
    request.planId = planId
    request.unitId = unitId
    request.list = answerList
    val response = repository.service.saveUnitExamAnswer(request)
    emit(NetWorkResult.Success(response))
}
