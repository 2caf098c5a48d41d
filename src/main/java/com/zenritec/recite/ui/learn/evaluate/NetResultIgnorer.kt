/*
 * Consumer for the read-report network result that discards it: invoke passes the result to
 * handleResult, whose body is empty.
 */
package com.zenritec.recite.ui.learn.evaluate

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import app.recite.model.ReadReportResp

/**
 * 忽略请求结果
 */
object NetResultIgnorer : (NetWorkResult<ApiResponse<ReadReportResp>>) -> Unit {
    override fun invoke(result: NetWorkResult<ApiResponse<ReadReportResp>>) {
        handleResult(result)
    }

    fun handleResult(result: NetWorkResult<ApiResponse<ReadReportResp>>) {
    }
}
