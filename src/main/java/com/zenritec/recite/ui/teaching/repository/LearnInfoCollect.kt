/*
 * Collects learn-info results through LearnInfoResultCollector, so a response whose ApiResponse
 * fails isStatusOK reaches the caller as an Error.
 */
package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import com.zenritec.recite.net.bean.primary.LearnInfoResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取当前单元学习数据 收集结果
 */
internal suspend fun Flow<NetWorkResult<ApiResponse<LearnInfoResponse?>>>.collectLearnInfo(collector: FlowCollector<NetWorkResult<ApiResponse<LearnInfoResponse?>>>) {
    // The type parameter is inferred from the caller's collector.
    val resultCollector = LearnInfoResultCollector(collector)
    this.collect(resultCollector)
}
