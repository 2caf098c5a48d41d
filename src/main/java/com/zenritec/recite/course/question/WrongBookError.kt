/*
 * Turns a throwable into an Error state for the wrong-question flow. An HttpException keeps its
 * message and status code; any other throwable gets code -1 and a fixed network-failure message.
 */
package com.zenritec.recite.course.question

import app.base2.ApiResponse
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.course.mistake.bean.WrongQuestionData
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

/**
 * 出错的
 */
suspend fun FlowCollector<NetWorkResult<ApiResponse<WrongQuestionData?>>>.wrongBookError(
    throwable: Throwable
) {
    // This emits into the collector it extends, so it is called from inside a flow or a catch
    // block.
    this.emit(
        NetWorkResult.Error(
            message = if (throwable is HttpException) throwable.message else "网络连接异常，请检查后重试",
            code = (throwable as? HttpException)?.code() ?: -1,
            exception = ExceptionWrapper.wrapException(
                throwable,
                throwable
            )
        )
    )
}
