/*
 * Collects the given recommended-word flow and passes each value through emitChecked in upstream
 * order, so responses with a non-OK ApiResponse status become Error values.
 */
package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import app.word.model.StudyPlan
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 推荐词结果收集(由 getRecommendWords 调用):对 Flow 结果执行状态检查,成功则 emit。
 */
internal suspend fun FlowCollector<NetWorkResult<ApiResponse<StudyPlan>>>.collectRecommendWords(
    onSucceedChecked: Flow<NetWorkResult<ApiResponse<StudyPlan>>>,
) {
    onSucceedChecked.collect { checked ->
        emitChecked(checked)
    }
}
