package com.zenritec.recite.course.lessonreport

import app.base2.ApiResponse
import com.zenritec.recite.course.question.entity.QuestionRequestParam
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector
import api.ApiService

internal suspend fun FlowCollector<NetWorkResult<ApiResponse<Boolean>>>.deleteResultFlow(
    param: QuestionRequestParam,
    api: ApiService
) {
    // Exceptions from api.delete propagate uncaught; only a returned response becomes Success.
    emit(NetWorkResult.Success(api.delete(params = param)))
}
