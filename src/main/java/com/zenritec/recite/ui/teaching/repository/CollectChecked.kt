/*
 * Adds a collect variant for flows of unit-test ApiResponse results that routes every value
 * through StatusCheckingCollector, so responses with a non-OK status reach downstream as Error
 * results.
 */
package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import com.zenritec.recite.net.bean.primary.UnitTestResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 提供一个收集扩展函数，针对 ApiResponse<UnitTestResponse> 类型，以
 * 便在进行冷流收集时自动进行状态校验。
 * - 如果结果携带 ApiResponse 且状态非 OK，则将其转换为 Error 下发到下游。
 * - 其他情况透传原始结果。
 */
internal suspend fun Flow<NetWorkResult<ApiResponse<UnitTestResponse>>>.collectChecked(
    downstream: FlowCollector<NetWorkResult<ApiResponse<UnitTestResponse>>>
) {
    // Suspends until the upstream flow completes.
    collect(StatusCheckingCollector(downstream))
}
