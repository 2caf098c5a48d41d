package com.zenritec.recite.course.lessonreport

import app.base2.ApiResponse
import com.zenritec.recite.course.question.entity.QuestionRequestParam
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector
import com.zenritec.recite.course.common.CourseApi

internal suspend fun FlowCollector<NetWorkResult<ApiResponse<Boolean>>>.deleteResultFlow(
    param: QuestionRequestParam,
    api: CourseApi
) {
    // Exceptions from api.delWrongBook propagate uncaught; only a returned response becomes Success.
    emit(NetWorkResult.Success(api.delWrongBook(param)))
}
