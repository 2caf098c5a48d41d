/*
 * Emits NetWorkResult.Loading into a collector of leveled-reading list results and sends nothing
 * else.
 */
package com.zenritec.recite.ui.wordcard.vm

import app.base2.ApiResponse
import app.calrovik.model.CardCatalog
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 分级阅读列表加载中
 */
suspend fun FlowCollector<NetWorkResult<ApiResponse<CardCatalog>>>.emitLeveledLoading() {
    emit(NetWorkResult.Loading)
}
