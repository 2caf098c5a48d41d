/*
 * Runs an upstream flow of common-config results into a caller's collector, passing each item
 * through CourseConfigLaunchFlowCollector so that responses with a non-OK status arrive as errors.
 */
package com.zenritec.recite.ui.learnnew.question

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.ui.learnnew.question.api.CommonConfigResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [onSucceedChecked] into the given collector, checking the status of each response.
 */
class CourseConfigLaunchFlow(
    private val onSucceedChecked: Flow<NetWorkResult<ApiResponse<CommonConfigResponse>>>
) {
    suspend operator fun invoke(
       collector: FlowCollector<NetWorkResult<ApiResponse<CommonConfigResponse>>>
    ){
        // Suspends until the upstream flow completes or throws, and any exception propagates to
        // the caller.
        onSucceedChecked.collect(CourseConfigLaunchFlowCollector(collector))
    }
}
