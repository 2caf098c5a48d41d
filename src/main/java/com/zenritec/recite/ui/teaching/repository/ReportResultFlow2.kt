package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import com.zenritec.recite.net.bean.primary.UnitTestResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 阶段：发送Loading请求
 */
fun reportResultFlow2(): suspend FlowCollector<NetWorkResult<ApiResponse<UnitTestResponse>>>.() -> Unit = {
    emit(NetWorkResult.Loading)
}
