/*
 * Emits the single NetWorkResult.Loading item to the given collector and returns, sending no other
 * result.
 */
package com.zenritec.recite.ui.learnnew.question

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.ui.learnnew.question.api.CommonConfigResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the loading state before the request starts.
 */
class SharePictureLoadingFlow(

) {
    suspend operator fun invoke(
       collector: FlowCollector<NetWorkResult<ApiResponse<CommonConfigResponse>>>
    ){
        collector.emit(NetWorkResult.Loading)
    }
}
