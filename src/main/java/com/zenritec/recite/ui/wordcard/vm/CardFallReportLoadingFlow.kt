/*
 * Emits Loading into a card-fall report stream; CardFallReportCollector ignores it like every
 * other value.
 */
package com.zenritec.recite.ui.wordcard.vm

import com.zenritec.recite.net.kt.result.NetWorkResult
import app.base2.ApiResponse
import app.base2.BaseModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<NetWorkResult<ApiResponse<BaseModel>>>.emitCardFallReportLoading() = emit(
    NetWorkResult.Loading
)
