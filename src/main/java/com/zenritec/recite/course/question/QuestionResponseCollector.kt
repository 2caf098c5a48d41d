/*
 * Replays a flow of question network results into a downstream collector, routing every value
 * through QuestionResponseEmitter so that responses whose API status check fails reach the
 * collector as errors.
 */
package com.zenritec.recite.course.question

import app.base2.ApiResponse
import com.zenritec.recite.course.question.entity.base.BaseQuestionResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class QuestionResponseCollector(
    private val source: Flow<NetWorkResult<ApiResponse<BaseQuestionResponse>>>
) {
    suspend operator fun invoke(collector: FlowCollector<NetWorkResult<ApiResponse<BaseQuestionResponse>>>) {
        // Suspends until the source flow completes, and rethrows any exception it throws.
        source.collect(QuestionResponseEmitter(collector))
    }
}
