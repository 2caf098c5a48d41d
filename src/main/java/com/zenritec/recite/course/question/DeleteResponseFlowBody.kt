package com.zenritec.recite.course.question

import api.ApiService
import app.base2.ApiResponse
import com.zenritec.recite.course.question.entity.QuestionRequestParam
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<NetWorkResult<out ApiResponse<Boolean>>>.deleteResponseFlowBody(
    param: QuestionRequestParam,
    apiService: ApiService
) {
    // Call exceptions propagate; every returned response is wrapped as success, whatever its
    // status.
    emit(NetWorkResult.Success(apiService.deleteResponse(param)))
}
