/*
 * Collects every emission of a flow of API responses into one result. Payloads from OK responses
 * with non-null data are gathered, and any gathered payload makes the result a Success. With none,
 * the last error seen is returned, or a default network message.
 */
package com.zenritec.recite.ui.tabmain.extend

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import java.io.Serializable

suspend fun <T : Serializable> Flow<NetWorkResult<ApiResponse<T>>>.collectValidResults(): NetWorkResult<List<T>> {
    val validData = mutableListOf<T>()
    var errData: NetWorkResult<List<T>>? = null
    // Suspends until the flow completes; an exception thrown by the flow propagates out of this
    // function.
    collect { response ->
        if (response is NetWorkResult.Success) {
            val apiData = response.data
            if (apiData.isStatusOK && apiData.data != null) {
                validData.add(apiData.data)
            } else {
                errData = NetWorkResult.Error(
                    message = apiData.msg
                )
            }
        }
        if (response is NetWorkResult.Error) {
            errData = response
        }
    }
    // Errors are discarded whenever at least one payload was gathered.
    return if (validData.isEmpty().not()) {
        NetWorkResult.Success(data = validData)
    } else {
        errData ?: NetWorkResult.Error(message = "网络连接异常，请检查后重试")
    }
}
