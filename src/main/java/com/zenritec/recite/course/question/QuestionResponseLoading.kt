/*
 * Emits exactly one NetWorkResult.Loading to the given question-response collector and then
 * returns; it holds no state, so one instance can be invoked repeatedly.
 */
package com.zenritec.recite.course.question

import app.base2.ApiResponse
import com.zenritec.recite.course.question.entity.base.BaseQuestionResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

internal class QuestionResponseLoading {
    suspend operator fun invoke(collector: FlowCollector<NetWorkResult<ApiResponse<BaseQuestionResponse>>>) {
        collector.emit(NetWorkResult.Loading)
    }
}
