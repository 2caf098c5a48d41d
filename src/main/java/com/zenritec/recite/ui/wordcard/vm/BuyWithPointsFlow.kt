/*
 * Calls the buy-with-points API for cardId and price and emits the raw response as Success; a
 * thrown exception propagates with nothing emitted.
 */
package com.zenritec.recite.ui.wordcard.vm

import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.ui.wordcard.bean.BuyWithPoints
import app.base2.ApiResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<NetWorkResult<ApiResponse<BuyWithPoints>>>.emitBuyWithPoints(
    model: ListViewModel,
    cardId : String,
    price : Int) = emit(NetWorkResult.Success(model.cardApi.buyWithPoints(cardId, price))
)
