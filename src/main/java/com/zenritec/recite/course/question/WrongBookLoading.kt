/*
 * Emits a single Loading state into the collector it extends, marking the wrong-question request
 * as in progress.
 */
package com.zenritec.recite.course.question

import app.base2.ApiResponse
import com.zenritec.recite.course.mistake.bean.WrongQuestionData
import com.zenritec.recite.net.kt.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 加载
 */
suspend fun FlowCollector<NetWorkResult<ApiResponse<WrongQuestionData?>>>.wrongBookLoading() {
    this.emit(
        NetWorkResult.Loading
    )
}
