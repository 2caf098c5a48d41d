/*
 * Emits a failed buy-with-points call as an Error result.
 */
package com.zenritec.recite.ui.wordcard.vm

import com.zenritec.recite.bookdetail.vm.ExceptionWrapper.wrapException
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.ui.wordcard.bean.BuyWithPoints
import app.base2.ApiResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

suspend fun FlowCollector<NetWorkResult<ApiResponse<BuyWithPoints>>>.emitBuyWithPointsError(e : Throwable) = emit(
    NetWorkResult.Error(
        cause = wrapException(e, e),
        code = if (e is HttpException) e.code() else -1,
        message = if (e is HttpException) e.message else "网络连接异常，请检查后重试"
    )
)
