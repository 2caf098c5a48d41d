/*
 * Wraps a downstream collector and turns results whose payload is an ApiResponse with a non-OK
 * status into Error results carrying its msg and code.
 */
package com.zenritec.recite.ui.wordcard.vm

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import kotlinx.coroutines.flow.FlowCollector

class LikeCardCollector<T : Any>(private val flow: FlowCollector<NetWorkResult<T>>) : FlowCollector<NetWorkResult<T>> {
    override suspend fun emit(value: NetWorkResult<T>) {
        if(value.hasData()){
            value.getOrNull()?.let {
                if(it is ApiResponse<*>){
                    // A failed status replaces the value: only the Error is emitted, and the
                    // return skips the pass-through below.
                    if (!it.isStatusOK()) {
                        flow.emit(
                            NetWorkResult.Error(
                                message = it.msg,
                                code = it.code
                            )
                        )
                        return
                    }
                }
            }
        }
        //统一在这里做后台错误处理
       flow.emit(value)
    }

}
