/*
 * Extension helpers for a collector of question-loading results. They emit a Loading marker, an
 * Error built from a caught throwable, or a Success holding the API response chosen by the
 * ViewModel's entry mode.
 */
package com.zenritec.recite.course.question

import app.base2.ApiResponse
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.course.question.entity.base.BaseQuestionResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

suspend fun FlowCollector<NetWorkResult<out ApiResponse<BaseQuestionResponse>>>.emitLoading() {
    emit(NetWorkResult.Loading)
}

suspend fun FlowCollector<NetWorkResult<out ApiResponse<BaseQuestionResponse>>>.emitFailure(
    throwable: Throwable
) {
    val wrappedException = ExceptionWrapper.wrapException(throwable, throwable)
    // HTTP failures keep their status code and exception message. Any other throwable gets code -1
    // and a fixed network-error message.
    val code = if (throwable is HttpException) throwable.code() else -1
    val msg = if (throwable is HttpException) throwable.message else "网络连接异常，请检查后重试"
    emit(NetWorkResult.Error(message = msg, code = code, cause = wrappedException))
}

suspend fun FlowCollector<NetWorkResult<out ApiResponse<BaseQuestionResponse>>>.emitQuestions(
    viewModel: SpokenQuestionViewModel,
    params: Triple<Long, Long, Long>,
    isNewRedo: Boolean
) {
    // The entry mode picks the endpoint. PURE_DO_QUESTION uses all three params, the
    // wrong-question-book mode uses only the first, and every other mode fetches redo questions
    // with the first param and isNewRedo.
    val response = when {
        viewModel.enterEntity.enterModel == SpokenQuestionEnterModel.PURE_DO_QUESTION.model -> {
            viewModel.courseApi.getQuestions(params.first, params.second, params.third)
        }
        viewModel.enterEntity.enterModel == SpokenQuestionEnterModel.WRONG_QUESTION_BOOK_FROM_RE_DO_LIST.model -> {
            viewModel.courseApi.fetchWrongBookQuestions(params.first)
        }
        else -> {
            viewModel.courseApi.fetchRedoQuestions(params.first, isNewRedo)
        }
    }
    // If the API call throws, no Success is emitted and the exception reaches the caller.
    emit(NetWorkResult.Success(response))
}
