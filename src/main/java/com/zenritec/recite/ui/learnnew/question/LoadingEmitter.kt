/*
 * Emits Loading, used as the onStart step so collectors see it before any result.
 */
package com.zenritec.recite.ui.learnnew.question

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.ui.learnnew.question.api.CommonConfigResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<NetWorkResult<ApiResponse<CommonConfigResponse>>>.emitLoading() {
    emit(NetWorkResult.Loading)
}
