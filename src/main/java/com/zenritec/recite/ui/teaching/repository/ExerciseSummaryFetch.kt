/*
 * Calls the service for one book unit's exercise summary and emits the response as a Success on
 * the given collector.
 */
package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import com.zenritec.recite.net.bean.primary.PracticeRoomHomeResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 简介 : getExerciseSummary 网络请求
 */
suspend fun PrimaryRepository.fetchExerciseSummary(
    collector: FlowCollector<NetWorkResult<ApiResponse<PracticeRoomHomeResponse>>>,
    parameter: Unit,
    bookId: String,
    unitId: String
) {
    // Status codes are not checked here, and a call that fails throws out of this function without
    // emitting.
    collector.emit(NetWorkResult.Success(service.getExerciseSummary(bookId, unitId)))
}
