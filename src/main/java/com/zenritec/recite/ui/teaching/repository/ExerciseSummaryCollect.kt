/*
 * Pipes an exercise-summary flow into this collector through ResultFilterCollector, so ApiResponse
 * payloads with non-OK codes arrive as Error results.
 */
package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import com.zenritec.recite.net.bean.primary.PracticeRoomHomeResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 简介 : getExerciseSummary 流收集（经 ResultFilterCollector 状态码过滤）
 */
suspend fun FlowCollector<NetWorkResult<ApiResponse<PracticeRoomHomeResponse>>>.collectExerciseSummary(
    onSucceedChecked: Flow<NetWorkResult<ApiResponse<PracticeRoomHomeResponse>>>
) {
    // Suspends until the source completes, and filters each item before it reaches this collector.
    onSucceedChecked.collect(ResultFilterCollector(this))
}
