/*
 * Fetches wrong-question data for the given number and emits it as a Success. Exceptions from the
 * API call are not caught here and go to the caller.
 */
package com.zenritec.recite.course.question

import com.zenritec.recite.course.common.CourseApi
import app.base2.ApiResponse
import com.zenritec.recite.course.mistake.bean.WrongQuestionData
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 试题数据的源
 */
suspend fun FlowCollector<NetWorkResult<ApiResponse<WrongQuestionData?>>>.wrongBookSource(
    parameter: Number,
    api: CourseApi
) {
    // toLong drops any fractional part. The response is cast to the nullable-data type without a
    // check.
    @Suppress("UNCHECKED_CAST")
    val wrongData = api.getWrongQuestionData(parameter.toLong()) as ApiResponse<WrongQuestionData?>
    this.emit(
        NetWorkResult.Success(wrongData)
    )
}
