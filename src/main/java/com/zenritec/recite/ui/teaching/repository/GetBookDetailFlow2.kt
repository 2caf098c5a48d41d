/*
 * Turns a throwable into a NetWorkResult.Error, keeping it as the cause, and emits it to the
 * collector.
 */
package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import com.zenritec.recite.net.bean.primary.UnitInfoResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

suspend fun GetBookDetailFlow2(
    collector: FlowCollector<NetWorkResult<ApiResponse<UnitInfoResponse>>>,
    it: Throwable,
) {
    collector.emit(
        NetWorkResult.Error(
            cause = Exception(it),
            code = if (it is HttpException) {
                // An HTTP failure reports its status code, e.g. 404; any other throwable gets -1.
                it.code()
            } else {
                -1
            },
            message = if (it is HttpException) {
                it.message
            } else {
                "网络连接异常，请检查后重试"
            },
        )
    )
}
