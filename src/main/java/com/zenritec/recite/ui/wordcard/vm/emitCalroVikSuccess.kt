/*
 * Fetches the root list for a numeric parameter and emits the response wrapped in Success.
 */
package com.zenritec.recite.ui.wordcard.vm

import app.base2.ApiResponse
import app.card.CardApi
import app.calrovik.model.CalroVikState
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 请求词根列表并发送成功结果
 */
suspend fun FlowCollector<NetWorkResult<ApiResponse<CalroVikState>>>.emitCalroVikSuccess(
    parameter: Any,
    api: CardApi
) {
    // A non-Number parameter makes the cast throw; toInt truncates, so 2.9 requests 2.
    val result = api.listCalroVik((parameter as Number).toInt())
    emit(NetWorkResult.Success(result))
}
