/*
 * Emits Loading into a buy-with-points result stream, which BuyCardCollector turns into its
 * loading flag.
 */
package com.zenritec.recite.ui.wordcard.vm

import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.ui.wordcard.bean.BuyWithPoints
import app.base2.ApiResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<NetWorkResult<ApiResponse<BuyWithPoints>>>.emitBuyWithPointsLoading() = emit(
    NetWorkResult.Loading
)
