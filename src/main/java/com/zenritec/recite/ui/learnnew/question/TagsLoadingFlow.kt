/*
 * Emits one Loading result on the receiver, suited to an onStart step before the config result
 * arrives.
 */
package com.zenritec.recite.ui.learnnew.question

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.ui.learnnew.question.api.CommonConfigResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<NetWorkResult<ApiResponse<CommonConfigResponse>>>.emitTagsLoading() {
    emit(NetWorkResult.Loading)
}
