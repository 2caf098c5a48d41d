/*
 * Forwards each network result to the wrapped collector, first turning any carried ApiResponse
 * with a non-OK business status into an Error.
 */
package com.zenritec.recite.ui.wordcard.vm

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import kotlinx.coroutines.flow.FlowCollector

class RootListCollector<T : Any>(private val flow: FlowCollector<NetWorkResult<T>>) : FlowCollector<NetWorkResult<T>> {
    override suspend fun emit(value: NetWorkResult<T>) {
        //统一在这里做后台错误处理
       if(value.hasData()){
           value.getOrNull()?.let {
               if(it is ApiResponse<*>){
                   if (!it.isStatusOK()) {
                       flow.emit(
                           NetWorkResult.Error(
                               message = it.msg,
                               code = it.code
                           )
                       )
                       // Returning here keeps the failed response from also reaching the forward
                       // below; results without data or with non-ApiResponse payloads pass through
                       // unchanged.
                       return
                   }
               }
           }
       }
       flow.emit(value)
    }

}
