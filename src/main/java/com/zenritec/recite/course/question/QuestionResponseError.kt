/*
 * Turns a thrown exception into a NetWorkResult.Error and emits it, attaching the wrapped
 * exception along with a code and a message.
 */
package com.zenritec.recite.course.question

import app.base2.ApiResponse
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.course.question.entity.base.BaseQuestionResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

internal class QuestionResponseError {
    suspend operator fun invoke(collector: FlowCollector<NetWorkResult<ApiResponse<BaseQuestionResponse>>>, e: Throwable) {
        val wrapper = ExceptionWrapper.wrapException(e, e)
        // HTTP failures report their status code, and any other throwable gets -1.
        val code = if (e is HttpException) e.code() else -1
        // An HTTP failure uses the exception's own message, while any other failure gets a fixed
        // Chinese message instead of the exception text.
        val errorMsg = if (e is HttpException) e.message else "网络连接异常，请检查后重试"
        collector.emit(
            NetWorkResult.Error(
                message = errorMsg,
                code = code,
                exception = wrapper
            )
        )
    }
}
