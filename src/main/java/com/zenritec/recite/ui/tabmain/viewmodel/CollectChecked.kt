package com.zenritec.recite.ui.tabmain.viewmodel

import app.base2.ApiResponse
import app.practice.TeenModelBean
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects this flow, turning successful responses whose status is not OK into errors.
 */
suspend fun Flow<NetWorkResult<ApiResponse<TeenModelBean?>>>.collectChecked(
    collector: FlowCollector<NetWorkResult<ApiResponse<TeenModelBean?>>>
) {
    // Each call wraps the given collector in a new CheckShowTeenModelCollector, which checks each
    // value as it arrives.
    return collect(CheckShowTeenModelCollector(collector))
}
