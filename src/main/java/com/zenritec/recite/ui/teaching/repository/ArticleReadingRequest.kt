/*
 * Calls PrimaryApi.getArticleReading with the given query parameters and emits the response to the
 * receiving collector, wrapped as NetWorkResult.Success.
 */
package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import app.learn.WordExamState
import com.zenritec.recite.net.api.PrimaryApi
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal suspend fun FlowCollector<NetWorkResult<ApiResponse<WordExamState>>>.articleReadingRequest(
    api: PrimaryApi,
    params: Map<String, String>
) {
    // A failing call is not caught here, so it throws out of this function and nothing is emitted.
    val response = api.getArticleReading(params)
    emit(NetWorkResult.Success(response) as NetWorkResult<ApiResponse<WordExamState>>)
}
