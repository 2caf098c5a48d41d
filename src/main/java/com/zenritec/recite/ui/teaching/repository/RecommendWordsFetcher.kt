/*
 * Requests recommended words for planId and wraps the response in Success whatever its status code
 * is; an exception from the call propagates before anything is emitted.
 */
package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import app.word.model.StudyPlan
import com.zenritec.recite.net.api.PrimaryApi
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

/** 推荐词列表请求：以 planId 调用 getRecommendWords，并将响应作为成功结果 emit。 */
internal suspend fun FlowCollector<NetWorkResult<ApiResponse<StudyPlan>>>.fetchRecommendWords(
    api: PrimaryApi,
    parameter: Any?,
    planId: String,
) {
    val res = api.getRecommendWords(planId)
    emit(NetWorkResult.Success(res))
}
