/*
 * Collects the receiving flow of article-reading results through an ArticleReadingFilter wrapped
 * around the given collector. Any ApiResponse whose status is not OK therefore reaches the
 * collector as a NetWorkResult.Error.
 */
package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import app.learn.WordExamState
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal suspend fun Flow<NetWorkResult<ApiResponse<WordExamState>>>.articleReadingCollect(
    collector: FlowCollector<NetWorkResult<ApiResponse<WordExamState>>>
) {
    collect(ArticleReadingFilter(collector) as FlowCollector<NetWorkResult<ApiResponse<WordExamState>>>)
}
