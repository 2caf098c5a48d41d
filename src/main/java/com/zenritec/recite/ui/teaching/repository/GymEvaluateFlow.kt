/*
 * Builds a cold flow that re-emits each question-session result from the given flow through
 * CheckedResultCollector, so a non-OK ApiResponse reaches collectors as an Error.
 */
package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import app.learn.QuestionSession
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun gymEvaluateChecked(onSucceedChecked: Flow<NetWorkResult<ApiResponse<QuestionSession>>>) : Flow<NetWorkResult<ApiResponse<QuestionSession>>> {
   return flow {
        onSucceedChecked.collect(CheckedResultCollector(this))
    }
}
