/*
 * Passes gym results downstream, but replaces a result holding an ApiResponse whose status is not
 * OK with an Error built from that response's msg and code.
 */
package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import app.base2.BaseModel
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<NetWorkResult<ApiResponse<BaseModel>>>.forwardGymResult(
    result: NetWorkResult<ApiResponse<BaseModel>>
) {
    if (result.hasData) {
        val apiResponse = result.getOrNull()
        if (apiResponse is ApiResponse && !apiResponse.isStatusOK) {
            emit(NetWorkResult.Error(message = apiResponse.msg, code = apiResponse.code))
            return
        }
    }
    // Results without data, and OK responses, are emitted unchanged.
    emit(result)
}
