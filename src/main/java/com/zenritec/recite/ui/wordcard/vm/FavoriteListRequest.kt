package com.zenritec.recite.ui.wordcard.vm

import app.base2.ApiResponse
import app.calrovik.model.DomainCardState
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收藏列表 flow 创建 lambda
 */
internal fun ListViewModel.favoriteListRequest(): suspend FlowCollector<NetWorkResult<ApiResponse<DomainCardState>>>.() -> Unit = {
    val apiService = cardApi
    val apiResponse = apiService.listFavourite()
    emit(NetWorkResult.Success(apiResponse))
}
