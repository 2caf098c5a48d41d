/*
 * Emits NetWorkResult.Loading into a collector of root-list results and sends nothing else.
 */
package com.zenritec.recite.ui.wordcard.vm

import app.base2.ApiResponse
import app.calrovik.model.CalroVikState
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 词根列表加载中
 */
suspend fun FlowCollector<NetWorkResult<ApiResponse<CalroVikState>>>.emitRootLoading() {
    emit(NetWorkResult.Loading)
}
