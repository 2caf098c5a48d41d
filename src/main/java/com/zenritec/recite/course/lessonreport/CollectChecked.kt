/*
 * Collects the flow through ResultForwardCollector, so responses whose status is not OK reach the
 * given collector as errors.
 */
package com.zenritec.recite.course.lessonreport

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun Flow<NetWorkResult<ApiResponse<Boolean>>>.collectChecked(
    collector: FlowCollector<NetWorkResult<ApiResponse<Boolean>>>
) {
    this.collect(ResultForwardCollector(collector))
}
