/*
 * Calls the free-trial gym endpoint once and emits its response wrapped as Success.
 */
package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import app.base2.BaseModel
import com.zenritec.recite.net.api.PrimaryApi
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<NetWorkResult<ApiResponse<BaseModel>>>.fetchFreeTrialGym(
    service: PrimaryApi,
    unitId: Long,
    type: Int,
    bookId: String
) {
    // Numbers are sent as strings, so unitId 12 becomes "12".
    val params = hashMapOf(
        "unitId" to "$unitId",
        "type" to "$type",
        "bookId" to bookId
    )
    // If the call throws, nothing is emitted and the exception reaches the caller.
    emit(NetWorkResult.Success(service.freeTrialGym(params)))
}
