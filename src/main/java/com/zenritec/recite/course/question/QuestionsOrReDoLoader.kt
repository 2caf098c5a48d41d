/*
 * Loads question data for the spoken-question screen and pushes each state into the view model. An
 * inner flow emits Loading and then calls emitQuestions on the IO dispatcher. A second flow
 * re-emits those results, turning responses whose status is not OK into errors.
 * QuestionResultCollector applies the final results.
 */
package com.zenritec.recite.course.question

import app.base2.ApiResponse
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.course.question.entity.base.BaseQuestionResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import retrofit2.HttpException

/**
 * 加载试题数据
 */
suspend fun loadQuestionsOrReDo(param: Triple<Long, Long, Long>, model: SpokenQuestionViewModel, isNewRedo: Boolean) {
    // catch comes after onStart, so failures there and in emitQuestions both become Error. An
    // HttpException keeps its message and status code; any other throwable gets code -1 and a
    // fixed network message.
    val source = flow<NetWorkResult<ApiResponse<BaseQuestionResponse>>> {
        emitQuestions(model, param, isNewRedo)
    }.onStart {
        // Loading is emitted before emitQuestions runs, so the collector always sees it first.
        emit(NetWorkResult.Loading)
    }.catch { throwable ->
        emit(
            NetWorkResult.Error(
                message = if (throwable is HttpException) throwable.message else "网络连接异常，请检查后重试",
                code = (throwable as? HttpException)?.code() ?: -1,
                exception = ExceptionWrapper.wrapException(
                    throwable,
                    throwable
                )
            )
        )
    }.flowOn(Dispatchers.IO)
    // 状态非 OK 的响应转换为错误
    flow<NetWorkResult<ApiResponse<BaseQuestionResponse>>> {
        source.collect { result ->
            val apiResponse = result.getOrNull()

            // A result that carries data but whose status is not OK becomes an Error with the
            // server's msg and code. Loading and Error results reach the else branch unchanged.
            if (result.hasData() && apiResponse is ApiResponse<*> && !apiResponse.isStatusOK) {
                emit(
                    NetWorkResult.Error(
                        message = apiResponse.msg,
                        code = apiResponse.code
                    )
                )
            } else {
                emit(result)
            }
        }
    }.collect(QuestionResultCollector(model))
}
