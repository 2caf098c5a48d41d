/*
 * Fetches one question set from the view model's courseApi and emits the response as a success
 * result.
 */
package com.zenritec.recite.course.question

import app.base2.ApiResponse
import com.zenritec.recite.course.question.entity.base.BaseQuestionResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

internal class QuestionResponseFetch(
    private val parameter: Any,
    private val model: SpokenQuestionViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<NetWorkResult<ApiResponse<BaseQuestionResponse>>>) {
        // parameter must be a Triple of Numbers ordered as question id, question type, basic
        // question id; a non-Triple, or a non-Number element, throws ClassCastException.
        val (questionId, questionType, basicQuestionId) = parameter as kotlin.Triple<Number, Number, Number>
        val response = model.courseApi.getQuestions(questionId.toLong(), questionType.toLong(), basicQuestionId.toLong())
        // An exception from getQuestions propagates before anything is emitted.
        collector.emit(NetWorkResult.Success(response))
    }
}
