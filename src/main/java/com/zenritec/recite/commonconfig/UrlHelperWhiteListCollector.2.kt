package com.zenritec.recite.commonconfig

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T> FlowCollector<NetWorkResult<T>>.emitChecked(result: NetWorkResult<T>) {
    // A result holding an ApiResponse with a non-OK status becomes an Error with its code and msg;
    // everything else passes through unchanged.
    val checkedResult = if (result.hasData()) {
        when (val data = result.getOrNull()) {
            is ApiResponse<*> -> {
                if (data.isStatusOK()) {
                    result
                } else {
                    NetWorkResult.Error(
                        statusCode = data.code,
                        statusMessage = data.msg
                    )
                }
            }
            else -> result
        }
    } else {
        result
    }

    emit(checkedResult)
}
