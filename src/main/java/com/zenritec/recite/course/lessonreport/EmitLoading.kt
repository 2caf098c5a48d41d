/*
 * Emits a single NetWorkResult.Loading on the receiving collector and nothing else.
 */
package com.zenritec.recite.course.lessonreport

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<NetWorkResult<ApiResponse<Boolean>>>.emitLoading() {
    emit(NetWorkResult.Loading)
}
