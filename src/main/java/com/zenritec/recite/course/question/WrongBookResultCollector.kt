/*
 * Acts as the final collector of the wrong-book flow, writing each result into the view model's
 * loading, error and success fields.
 */
package com.zenritec.recite.course.question

import app.base2.ApiResponse
import com.zenritec.recite.course.mistake.bean.WrongQuestionData
import com.zenritec.recite.course.question.entity.base.BaseQuestionResponse
import com.zenritec.recite.course.question.entity.convert
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getErrorOrNull
import com.zenritec.recite.net.kt.result.isLoading
import kotlinx.coroutines.flow.FlowCollector

class WrongBookResultCollector(private val viewModel: SpokenQuestionViewModel) :
    FlowCollector<NetWorkResult<ApiResponse<WrongQuestionData?>>> {

    override suspend fun emit(result: NetWorkResult<ApiResponse<WrongQuestionData?>>) {
        handleResult(result)
    }

    suspend fun handleResult(result: NetWorkResult<ApiResponse<WrongQuestionData?>>) {
        // The flag is recomputed for every result, so a later Error or Success clears the flag
        // that Loading set.
        viewModel.questionLoading.value = result.isLoading()
        when (result) {
            is NetWorkResult.Error -> {
                // Only questionError changes here; the previous success response stays in place.
                viewModel.questionError.value = result.getErrorOrNull()
            }
            is NetWorkResult.Success -> {
                // The data is converted and wrapped in a BaseQuestionResponse, so the screen reads
                // the same type as in normal question loading. A null payload gives a response
                // with null questions.
                val converted = result.data.data?.convert()
                val questionResponse = BaseQuestionResponse().apply {
                    questions = converted
                }
                viewModel.questionSuccessResponse.value = questionResponse
            }
            else -> {}
        }
    }

}
