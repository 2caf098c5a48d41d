/*
 * Collects a buy-with-points source through CheckedFlowCollector, so responses whose business
 * status is not OK reach this collector as Error results.
 */
package com.zenritec.recite.ui.wordcard.vm

import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.ui.wordcard.bean.BuyWithPoints
import app.base2.ApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<NetWorkResult<ApiResponse<BuyWithPoints>>>.collectChecked(source : Flow<NetWorkResult<ApiResponse<BuyWithPoints>>>) {
    source.collect(CheckedFlowCollector(this))
}
