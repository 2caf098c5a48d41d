/*
 * Final collector for the question-loading flow, copying each NetWorkResult into the ViewModel's
 * state. The loading flag is rewritten on every emission, errors go to questionError, and
 * successful question data goes to questionSuccessResponse.
 */
package com.zenritec.recite.course.question

import app.base2.ApiResponse
import com.zenritec.recite.course.question.entity.base.BaseQuestionResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getErrorOrNull
import com.zenritec.recite.net.kt.result.isLoading
import kotlinx.coroutines.flow.FlowCollector

/**
 * 问题结果状态收集器
 * 用于在getQuestionsOrReDoQuestions中统一处理NetWorkResult状态
 */
class QuestionResultCollector(
    private val viewModel: SpokenQuestionViewModel
) : FlowCollector<NetWorkResult<out ApiResponse<BaseQuestionResponse>>> {

    override suspend fun emit(value: NetWorkResult<out ApiResponse<BaseQuestionResponse>>) {
        // 更新加载状态
        viewModel.questionLoading.value = value.isLoading()
        // 处理错误状态
        if (value is NetWorkResult.Error) {
            viewModel.questionError.value = value.getErrorOrNull()
        }
        // 处理成功状态
        else if (value is NetWorkResult.Success) {
            // value.data is the ApiResponse wrapper and its own data is the question payload. When
            // that payload is null, the previous questionSuccessResponse is kept.
            val questionResponse = value.data.data
            if (questionResponse != null) {
                viewModel.questionSuccessResponse.value = questionResponse
            }
        }
    }
}
