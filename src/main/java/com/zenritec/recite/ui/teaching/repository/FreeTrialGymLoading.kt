/*
 * Emits NetWorkResult.Loading once into the gym flow, with no data attached.
 */
package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import app.base2.BaseModel
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<NetWorkResult<ApiResponse<BaseModel>>>.emitGymLoading() {
    emit(NetWorkResult.Loading)
}
