/*
 * Collects the given item-detail flow and passes each value through emitChecked, so responses with
 * a non-OK status arrive as Error values and all others arrive unchanged.
 */
package com.zenritec.recite.ui.teaching.repository

import app.base2.ApiResponse
import com.zenritec.recite.net.bean.primary.WordInfo
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 单词详情结果收集(由 getItemDetail 调用):对 Flow 结果执行状态检查,成功则 emit。
 */
internal suspend fun FlowCollector<NetWorkResult<ApiResponse<WordInfo>>>.collectItemDetail(
    onSucceedChecked: Flow<NetWorkResult<ApiResponse<WordInfo>>>,
) {
    onSucceedChecked.collect { checked ->
        emitChecked(checked)
    }
}
