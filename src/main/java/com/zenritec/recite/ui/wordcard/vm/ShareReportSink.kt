/*
 * Collector that discards every share report result; emit and handleResult have empty bodies, so
 * collecting with it only runs the flow to completion.
 */
package com.zenritec.recite.ui.wordcard.vm

import app.base2.ApiResponse
import app.base2.BaseModel
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

class ShareReportSink : FlowCollector<NetWorkResult<ApiResponse<BaseModel>>> {
    override suspend fun emit(value: NetWorkResult<ApiResponse<BaseModel>>) {
        // The share report result is ignored
    }

    suspend fun handleResult(result: NetWorkResult<ApiResponse<BaseModel>>) {
    }
}
