package com.zenritec.recite.ui.learnnew.question

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.ui.learnnew.question.api.CommonConfigResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

suspend fun loadSchoolTags() {
    // flowOn moves the fetch, onStart and catch steps onto Dispatchers.IO.
    val tagsFlow = tagsCommonConfigFlow(QuestionAPiOptionsRepository.tagsRequest, QuestionAPiOptionsRepository)
        .onStart { emitTagsLoading() }
        .catch { emitTagsError(it) }
        .flowOn(Dispatchers.IO)
    // Responses whose status is not OK are turned into errors before collecting
    flow<NetWorkResult<ApiResponse<CommonConfigResponse>>> {
        // this is the outer flow's collector, so every upstream result passes the status check
        // before TagsCollectSucceeded sees it.
        tagsFlow.collect(SchoolTagsResultCollector(this))
    }.collect(TagsCollectSucceeded<CommonConfigResponse>(null))
}
