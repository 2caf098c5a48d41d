package com.zenritec.recite.ui.learnnew.question

import app.base2.ApiResponse
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.ui.learnnew.question.api.CommonConfigResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

/**
 * Turns a failure of the request into an error result; failures other than HTTP errors
 * get code -1 and a generic network message.
 */
class SharePictureErrorFlow(

) {
    suspend operator fun invoke(
        collector: FlowCollector<NetWorkResult<ApiResponse<CommonConfigResponse>>>,
        e: Throwable
    ) {
        // The wrapped exception is attached in both branches, so callers can still reach the
        // cause.
        val exception = ExceptionWrapper.wrapException(e, e)
        // An HttpException keeps its own message and HTTP status code. Any other failure gets code
        // -1 and a fixed message.
        val error = if (e is HttpException) {
            NetWorkResult.Error(
                message = e.message,
                code = e.code(),
                exception = exception
            )
        } else {
            NetWorkResult.Error(
                message = "网络连接异常，请检查后重试",
                code = -1,
                exception = exception
            )
        }
        collector.emit(error)
    }
}
