/*
 * Fetches the common config for the stored request from the repository and emits the response to
 * the collector, wrapped as a success.
 */
package com.zenritec.recite.ui.learnnew.question

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.ui.learnnew.question.api.CommonConfigRequest
import com.zenritec.recite.ui.learnnew.question.api.CommonConfigResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads the common config for [request] and emits it as a success.
 */
class SharePictureLaunchFlow(
    private val request: CommonConfigRequest,
    private val repository:QuestionAPiOptionsRepository
) {
    suspend operator fun invoke(
        collector: FlowCollector<NetWorkResult<ApiResponse<CommonConfigResponse>>>
    ) {
        // If this call throws, invoke exits without emitting anything, so handling the failure is
        // left to the caller.
        val result=repository.getCommonConfig(request)
        collector.emit(NetWorkResult.Success(result))
    }
}
