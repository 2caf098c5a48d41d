/*
 * Fetches a unit exam through PrimaryApi.getUnitExam for the given unit and book ids. It emits the
 * response to the receiving collector, wrapped as NetWorkResult.Success.
 */
package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import com.zenritec.recite.net.api.PrimaryApi
import com.zenritec.recite.net.bean.primary.UnitExamResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal suspend fun FlowCollector<NetWorkResult<ApiResponse<UnitExamResponse>>>.unitExamRequest(
    api: PrimaryApi,
    unitId: Long,
    bookId: String
) {
    // Exceptions from the call are not caught here, so they leave this function before anything is
    // emitted.
    val response = api.getUnitExam(unitId, bookId)
    emit(NetWorkResult.Success(response) as NetWorkResult<ApiResponse<UnitExamResponse>>)
}
