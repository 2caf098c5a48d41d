/*
 * Builds a cold flow that calls the repository's suspending getCommonConfig with the request only
 * once collection begins. It emits the response wrapped as Success, and an exception from the call
 * goes to a downstream catch.
 */
package com.zenritec.recite.ui.learnnew.question

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.ui.learnnew.question.api.CommonConfigRequest
import com.zenritec.recite.ui.learnnew.question.api.CommonConfigResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun tagsCommonConfigFlow(
    request: CommonConfigRequest,
    repository: QuestionAPiOptionsRepository
): Flow<NetWorkResult<ApiResponse<CommonConfigResponse>>> = flow {
    emit(NetWorkResult.Success(repository.getCommonConfig(request)))
}
