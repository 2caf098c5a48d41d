/*
 * Checks each network result before forwarding it. A result carrying an ApiResponse whose status
 * is not OK is replaced with an error holding that response's msg and code. Every other result is
 * forwarded unchanged.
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
class CourseConfigLaunchFlowCollector<T>(
    private val downstream: FlowCollector<NetWorkResult<out T>>
):FlowCollector<NetWorkResult<T>>{
    override suspend fun emit(value: NetWorkResult<T>) {
        if(value.hasData()){
            when(val data=value.getOrNull()){
                is ApiResponse<*> -> {
                    if(data.isStatusOK()){
                        downstream.emit(value)
                    }else{
                        // The new Error carries only msg and code, so the original value and its
                        // payload are dropped.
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
