/*
 * Fetches study statistics and wraps the response in Success without inspecting its status; an
 * exception from getStatistics propagates before anything is emitted.
 */
package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import app.recite.event.StudyStatistics
import com.zenritec.recite.net.api.PrimaryApi
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

/** 学习统计请求：从 PrimaryApi 拉取统计，并将响应作为成功结果 emit。 */
internal suspend fun FlowCollector<NetWorkResult<ApiResponse<StudyStatistics>>>.fetchStatistics(
    api: PrimaryApi,
    parameter: Any?,
) {
    val res = api.getStatistics()
    emit(NetWorkResult.Success(res))
}
