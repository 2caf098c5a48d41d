/*
 * Calls gymEvaluate with body and emits its response as a success.
 */
package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import app.learn.QuestionSession
import com.zenritec.recite.net.api.PrimaryApi
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<NetWorkResult<ApiResponse<QuestionSession>>>.fetchGymEvaluate(
    service: PrimaryApi,
    body: Map<String, String>
) {
    // Success is used whatever status the response holds; a thrown exception escapes uncaught.
    emit(NetWorkResult.Success(service.gymEvaluate(body)))
}
