/*
 * Performs the like toggle and emits its response wrapped in Success.
 */
package com.zenritec.recite.ui.wordcard.vm

import app.base2.ApiResponse
import app.base2.BaseModel
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

suspend fun likeCardFlow(flow: FlowCollector<NetWorkResult<ApiResponse<BaseModel>>>, it: Unit, liked: Boolean, model: ListViewModel, cardId: String) {
    // The current state decides the call: liked true calls cancelFavourite, false calls
    // addFavourite.
    flow.emit(NetWorkResult.Success(if (liked) model.cardApi.cancelFavourite(cardId) else model.cardApi.addFavourite(cardId)))
}
