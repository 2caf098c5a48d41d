/*
 * Requests detail for one word and emits the response as a success.
 */
package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import com.zenritec.recite.net.api.PrimaryApi
import com.zenritec.recite.net.bean.primary.WordInfo
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<NetWorkResult<ApiResponse<WordInfo>>>.fetchWordInfo(
    service: PrimaryApi,
    word: String,
    meaningIds: List<String>?
) {
    // For example ["3", "7"] becomes "3,7"; a null list and an empty list both send an empty
    // value.
    val mid = meaningIds?.joinToString(",") ?: ""
    val response = service.getWordDetail(mapOf(
        "word" to word,
        "meaningIds" to mid
    ))
    emit(NetWorkResult.Success(response))
}
