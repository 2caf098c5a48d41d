package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import kotlinx.coroutines.flow.FlowCollector

// Re-emits a response whose status is not OK as an error result; everything else passes through.
internal suspend fun <T : java.io.Serializable> FlowCollector<NetWorkResult<ApiResponse<T>>>.emitChecked(
    result: NetWorkResult<ApiResponse<T>>
) {
    if (result.hasData) {
        val data = result.getOrNull()
        // Only a result carrying data is inspected. A non-OK ApiResponse replaces the result with
        // an Error carrying its msg and code.
        if (data is ApiResponse<*>) {
            if (!data.isStatusOK) {
                emit(NetWorkResult.Error(message = data.msg, code = data.code))
                // Returning here keeps the original result from also being emitted.
                return
            }
        }
    }
    emit(result)
}
