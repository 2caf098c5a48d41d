/*
 * Collector for card-fall report results that discards every value, including Loading and Error,
 * so the report has no UI effect.
 */
package com.zenritec.recite.ui.wordcard.vm

import com.zenritec.recite.net.kt.result.NetWorkResult
import app.base2.ApiResponse
import app.base2.BaseModel
import kotlinx.coroutines.flow.FlowCollector

object CardFallReportCollector : FlowCollector<NetWorkResult<ApiResponse<BaseModel>>> {
    // 上报结果不做处理
    override suspend fun emit(value: NetWorkResult<ApiResponse<BaseModel>> ) {
    }
}
