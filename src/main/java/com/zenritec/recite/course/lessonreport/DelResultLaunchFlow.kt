package com.zenritec.recite.course.lessonreport

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 删除结果flow
 */
suspend fun FlowCollector<NetWorkResult<ApiResponse<Boolean>>>.emitDelResult(
    source: Flow<NetWorkResult<ApiResponse<Boolean>>>
) = source.collect(DelResultFlowCollector(this))
