/*
 * Forwards network results to a wrapped downstream collector, replacing any result whose data is
 * an ApiResponse with a non-OK status by a NetWorkResult.Error built from that response's msg and
 * code.
 */
package com.zenritec.recite.ui.learnnew.question

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import kotlinx.coroutines.flow.FlowCollector

class SchoolTagsResultCollector<T> constructor(
    private val collector: FlowCollector<NetWorkResult<out T>>
): FlowCollector<NetWorkResult<out T>> {
    override suspend fun emit(value: NetWorkResult<out T>) {
        // Results where hasData() is false pass through untouched, as do payloads that are not
        // ApiResponse.
        if (value.hasData()){
            val data = value.getOrNull()
            if (data is ApiResponse<*>){
               if (!data.isStatusOK){
                   // Only msg and code are kept; the rejected response object itself is not
                   // forwarded.
                   collector.emit(
                       NetWorkResult.Error(null,data.msg,null,data.code)
                   )
               }else{
                   collector.emit(value)
               }
            }else{
                // 如果不是 ApiResponse 则正常
                collector.emit(value)
            }
        }else{
            // 如果不能判断则正常
            collector.emit(value)
        }
    }
}
