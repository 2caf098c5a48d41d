/*
 * Screens results before they reach the downstream collector. When the payload is an ApiResponse
 * whose status is not OK, an error built from its msg and code is emitted in its place. Payloads
 * of other types, and results without data, pass through as they are.
 */
package com.zenritec.recite.ui.learnnew.question

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes results on to [downstream], turning a response whose status is not OK into an error.
 */
class SharePictureFlowCollector<T>(
    private val downstream: FlowCollector<NetWorkResult<out T>>
):FlowCollector<NetWorkResult<T>>{
    override suspend fun emit(value: NetWorkResult<T>) {
        if(value.hasData()){
            when(val data=value.getOrNull()){
                is ApiResponse<*> -> {
                    if(data.isStatusOK()){
                        downstream.emit(value)
                    }else{
                        downstream.emit(NetWorkResult.Error(message = data.msg, code = data.code))
                    }
                }
                else -> {
                    downstream.emit(value)
                }
            }
        }else{
            downstream.emit(value)
        }
    }

}
