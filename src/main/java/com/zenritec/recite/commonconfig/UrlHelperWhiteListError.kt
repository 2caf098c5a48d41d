/*
 * Converts a throwable caught from the whitelist flow into an Error result, so a failure reaches
 * the collector as a value.
 */
package com.zenritec.recite.commonconfig

import app.base2.ApiResponse
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.ui.learnnew.question.api.CommonConfigResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

/**
 * An HttpException keeps its HTTP status and message. Any other throwable gets code -1 and a fixed
 * network-error message. The throwable is passed as both arguments to ExceptionWrapper.
 */
internal suspend fun FlowCollector<NetWorkResult<ApiResponse<CommonConfigResponse>>>.emitError(throwable: Throwable) {
    emit(
        NetWorkResult.Error(
            code = if (throwable is HttpException) throwable.code() else -1,
            message = if (throwable is HttpException) throwable.message else "网络连接异常，请检查后重试",
            exception = ExceptionWrapper.wrapException(throwable, throwable)
        )
    )
}
