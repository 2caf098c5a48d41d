/*
 * Calls reportState on PrimaryApi and emits the ApiResponse as NetWorkResult.Success without
 * looking at the response's status.
 */
package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import com.zenritec.recite.net.api.PrimaryApi
import com.zenritec.recite.net.bean.primary.LearnReportData
import com.zenritec.recite.net.bean.primary.LearnReportRequest
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 进行网络请求
 * @param parameter PrimaryApi
 * @param request LearnReportRequest LearnReportRequest
 */
suspend fun FlowCollector<NetWorkResult<out ApiResponse<LearnReportData>>>.reportStateFlow(
    parameter: PrimaryApi,
    request: LearnReportRequest
) {
    // If this call throws, nothing is emitted and the exception leaves this function.
    val res = parameter.reportState(request)
    emit(NetWorkResult.Success(res))
}
