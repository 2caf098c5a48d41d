/*
 * Emits the loading marker that a delete flow can send ahead of its request result.
 */
package com.zenritec.recite.course.question

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<NetWorkResult<out ApiResponse<Boolean>>>.emitDeleteResponseLoading() {
    emit(NetWorkResult.Loading)
}
