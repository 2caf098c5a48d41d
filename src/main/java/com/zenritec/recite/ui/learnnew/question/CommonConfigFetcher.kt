/*
 * Wraps a common-config request as a single flow emission for the course-config pipeline.
 */
package com.zenritec.recite.ui.learnnew.question

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.ui.learnnew.question.api.CommonConfigRequest
import com.zenritec.recite.ui.learnnew.question.api.CommonConfigResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<NetWorkResult<ApiResponse<CommonConfigResponse>>>.fetchCommonConfig(
    repository: QuestionAPiOptionsRepository,
    request: CommonConfigRequest,
) {
    // Only Success is emitted here; an exception from getCommonConfig propagates to
    // getCourseConfig's catch step, which turns it into an Error.
    emit(NetWorkResult.Success(repository.getCommonConfig(request)))
}
