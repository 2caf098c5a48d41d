/*
 * Runs the book-detail flow through a GetBookDetailCollector, so a non-OK ApiResponse reaches the
 * collector as an Error.
 */
package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import com.zenritec.recite.net.bean.primary.UnitInfoResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun GetBookDetailFlow3(
    onSucceedChecked: Flow<NetWorkResult<ApiResponse<UnitInfoResponse>>>,
    collector: FlowCollector<NetWorkResult<ApiResponse<UnitInfoResponse>>>,
) {
    // Suspends until the upstream flow completes.
    onSucceedChecked.collect(GetBookDetailCollector(collector))
}
