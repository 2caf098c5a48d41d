/*
 * Emits the Loading state; FavoriteListCollector then sets loading to true and error to false.
 */
package com.zenritec.recite.ui.wordcard.vm

import app.base2.ApiResponse
import app.calrovik.model.DomainCardState
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收藏列表 loading 回调
 */
internal suspend fun FlowCollector<NetWorkResult<ApiResponse<DomainCardState>>>.favoriteListLoading() {
    emit(NetWorkResult.Loading)
}
