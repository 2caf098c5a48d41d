/*
 * Emits the single Loading marker that the whitelist flow sends from onStart before the request
 * runs.
 */
package com.zenritec.recite.commonconfig

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.ui.learnnew.question.api.CommonConfigResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<NetWorkResult<ApiResponse<CommonConfigResponse>>>.emitLoading() {
    emit(NetWorkResult.Loading)
}
