/*
 * Performs the wrong-book delete call and emits its response wrapped as a success result.
 */
package com.zenritec.recite.course.question

import com.zenritec.recite.course.common.CourseApi
import app.base2.ApiResponse
import com.zenritec.recite.course.question.entity.QuestionRequestParam
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<NetWorkResult<out ApiResponse<Boolean>>>.deleteResponseFlowBody(
    param: QuestionRequestParam,
    apiService: CourseApi
) {
    // Any exception from the call is not caught here and leaves this function.
    emit(NetWorkResult.Success(apiService.delWrongBook(param)))
}
