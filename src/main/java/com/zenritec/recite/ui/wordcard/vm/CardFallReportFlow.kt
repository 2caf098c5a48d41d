/*
 * Sends the card-fall report for cardId and emits the API response as Success; a thrown exception
 * propagates and emits nothing.
 */
package com.zenritec.recite.ui.wordcard.vm

import com.zenritec.recite.net.kt.result.NetWorkResult
import app.base2.ApiResponse
import app.base2.BaseModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<NetWorkResult<ApiResponse<BaseModel>>>.emitCardFallReport(
    model: ListViewModel,
    cardId : String) = emit(NetWorkResult.Success(model.cardApi.reportCardFall(cardId))
)
