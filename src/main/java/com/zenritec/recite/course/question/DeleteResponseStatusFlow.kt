/*
 * Collects a delete flow into this collector, passing each result through the status check that
 * turns non-OK responses into errors.
 */
package com.zenritec.recite.course.question

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<NetWorkResult<out ApiResponse<Boolean?>>>.collectDeleteResponseChecked(
    source: Flow<NetWorkResult<out ApiResponse<Boolean?>>>
) {
    source.collect(DeleteResponseStatusCollector(this))
}
